// Stand-in for AndEngine: a change over time to an item, with listeners at its start and end.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
