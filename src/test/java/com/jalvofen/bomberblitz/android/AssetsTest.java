/*
 * Loads every asset through a fresh AssetManager and checks, by reflection over public fields,
 * that each region in the Textures holder is set. It also checks that each Animation field of the
 * listed holders has at least one key frame. Holders are read as Assets.instance fields, so the
 * loaded singleton is what the game itself would use.
 */
package com.jalvofen.bomberblitz.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;

import org.junit.Test;

import java.lang.reflect.Field;

public class AssetsTest extends GameHarness {

    @Test
    public void everyRegionAndAnimationIsInThePack() throws Exception {
        Assets.instance.init(new AssetManager());
        Assets.Textures textures = Assets.instance.TheTextures;
        // getFields returns public fields only, so a non-public region on Textures is not checked
        // here.
        for (Field f : Assets.Textures.class.getFields()) {
            assertNotNull("region " + f.getName(), f.get(textures));
        }
        Object[] holders = {Assets.instance.TheNumbers, Assets.instance.TheMisileExplosion,
                Assets.instance.TheBuildingExplosion, Assets.instance.TheBuildingExplosionTwo,
                Assets.instance.TheSmokeRing, Assets.instance.TheSmokeOne, Assets.instance.TheSmokeTwo,
                Assets.instance.Red_Lazor, Assets.instance.TheLazorEnd};
        for (Object holder : holders) {
            for (Field f : holder.getClass().getFields()) {
                // Fields of any other type on these holders are skipped; only Animation fields are
                // opened and measured.
                if (f.getType() != Animation.class) continue;
                Animation animation = (Animation) f.get(holder);
                assertTrue(holder.getClass().getSimpleName() + "." + f.getName(), animation.getKeyFrames().length > 0);
            }
        }
        // Missile blasts stop hitting at 1.7 s, so their animation must outlast that.
        assertTrue(Assets.instance.TheMisileExplosion.Explosion.getAnimationDuration() > 1.7f);
    }
}
