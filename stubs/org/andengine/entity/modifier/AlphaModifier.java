// Stand-in for AndEngine: fades an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends DurationEntityModifier {
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha, 0, 0, null, IEaseFunction.DEFAULT);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pAlpha, final float pUnused) {
		pEntity.setAlpha(pAlpha);
	}
}
