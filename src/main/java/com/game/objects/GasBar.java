/*
 * Keeps a gas level from 0 to 100 and shows it by stretching a bar sprite across the gauge. The
 * constructor builds four stacked sprites for the caller to add to its layer. gasUp adds an amount
 * capped at full, gasDown takes a fixed step floored at empty, and both redraw at once.
 */
package com.game.objects;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * The boost gauge. Speed items fill it; holding the bar in flight drains it a step a tick.
 */
public class GasBar
{
	private static final float FULL_GAS = 100.0f;
	private static final float GAS_STEP = 0.5f;
	
	private CCSprite _gasBarBackground;
	private CCSprite _gasBar;
	private CCSprite _gasBarDowned;
	private CCSprite _realGasBar;
	
	private float _gas;
	private boolean _gasTouch;
	private float _sx;
	
	/**
	 * The gas starts empty. All four sprites sit at the bottom right; the real bar grows from the
	 * bar's left end.
	 */
	public GasBar()
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		_sx = size.width / 768;
		float sy = size.height / 1024;
		// The gauge centre lands at about (658, 85) on a 768 by 1024 screen.
		CGPoint pos = CGPoint.ccp(size.width * 6 / 7, size.height / 12);
		
		_gasBarBackground = makeSprite("Image/MainSence/Gas bar/gasbar_bg.png", pos, sy);
		_gasBar = makeSprite("Image/MainSence/Gas bar/gasbar.png", pos, sy);
		_gasBarDowned = makeSprite("Image/MainSence/Gas bar/gasbar_downed.png", pos, sy);
		_realGasBar = makeSprite("Image/MainSence/Gas bar/gasbar_real.png", pos, sy);
		
		_realGasBar.setAnchorPoint(CGPoint.ccp(0, 0.5f));
		// With the left anchor, placing the bar half its scaled width left of the centre makes it
		// start at the gauge's left end and grow to the right.
		_realGasBar.setPosition(CGPoint.ccp(pos.x - _realGasBar.getContentSize().width * _sx / 2, pos.y));
		showGas();
	}
	
	private CCSprite makeSprite(String image, CGPoint pos, float sy)
	{
		CCSprite sprite = CCSprite.sprite(image);
		sprite.setScaleX(_sx);
		sprite.setScaleY(sy);
		sprite.setPosition(pos);
		return sprite;
	}
	
	private void showGas()
	{
		// Width is the share of full gas times the layout scale: 20 gas on a 768-wide screen gives
		// 0.2.
		_realGasBar.setScaleX(_sx * _gas / FULL_GAS);
	}
	
	public void gasUp(float amount)
	{
		_gas = Math.min(FULL_GAS, _gas + amount);
		showGas();
	}
	
	/**
	 * When the gas runs out the downed bar shows in place of the real bar.
	 */
	public void gasDown()
	{
		// From full, 200 calls empty the gauge, and any further calls stay at 0.
		_gas = Math.max(0, _gas - GAS_STEP);
		showGas();
		
		if(_gas == 0)
		{
			_gasBarDowned.setVisible(true);
			_realGasBar.setVisible(false);
		}
	}
	
	public float currentGas()
	{
		return _gas;
	}
	
	public boolean getUsed()
	{
		return _gas > 0;
	}
	
	public boolean getGasTouch()
	{
		return _gasTouch;
	}
	
	public void setGasTouch(boolean val)
	{
		_gasTouch = val;
	}
	
	public CCSprite getGasBarBackground()
	{
		return _gasBarBackground;
	}
	
	public CCSprite getGasBar()
	{
		return _gasBar;
	}
	
	public CCSprite getGasBarDowned()
	{
		return _gasBarDowned;
	}
	
	public CCSprite getRealGasBar()
	{
		return _realGasBar;
	}
}
