// Stand-in for AndEngine: turns an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends DurationEntityModifier {
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, pFromRotation, pToRotation, 0, 0, null, IEaseFunction.DEFAULT);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pRotation, final float pUnused) {
		pEntity.setRotation(pRotation);
	}
}
