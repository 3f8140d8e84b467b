/*
 * Direction flag that EnemyLine.walk reads each frame to pick its step.
 */
package com.game.objects;

/**
 * Which way an enemy walks along its line.
 */
public enum FinishStatus
{
	FINISH_LEFT_GO,
	FINISH_RIGHT_GO
}
