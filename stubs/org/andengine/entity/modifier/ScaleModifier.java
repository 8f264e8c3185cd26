// Stand-in for AndEngine: scales an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends DurationEntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, IEaseFunction.DEFAULT);
	}

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pFromScale, pToScale, 0, 0, null, pEaseFunction);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pScale, final float pUnused) {
		pEntity.setScale(pScale);
	}
}
