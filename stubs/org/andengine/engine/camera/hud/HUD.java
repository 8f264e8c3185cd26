// Stand-in for AndEngine: a scene drawn over the camera view, touched in camera coordinates.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
