// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: the root node
// that the director runs.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
	/**
	 * The content size stays zero in this stub, unlike cocos2d-android, where a scene takes the
	 * window size.
	 */
	public static CCScene node() {
		return new CCScene();
	}
}
