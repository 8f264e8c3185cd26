// Stand-in for AndEngine: waits, changing nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, 0, 0, 0, 0, null, IEaseFunction.DEFAULT);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pUnused, final float pUnusedToo) {
	}
}
