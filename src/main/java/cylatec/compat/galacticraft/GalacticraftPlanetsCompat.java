/*
 * Rebinds the mod's Mars and asteroid entries to Galacticraft Planets' dimension ids during
 * post-initialization. Both ids are read from Galacticraft's Mars and asteroid configs first. The
 * client then replaces both entries in MetroidUniverse.milkyway with rotating GUI bodies. A
 * dedicated server builds only plain ShipGuiPlanet records holding a name and an id.
 */
package cylatec.compat.galacticraft;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.universe.MetroidUniverse;
import cylatec.api.universe.ShipGuiPlanet;
import cylatec.api.universe.ShipGuiPlanetRotating;
import cylatec.compat.CompatModule;

import micdoodle8.mods.galacticraft.planets.asteroids.ConfigManagerAsteroids;
import micdoodle8.mods.galacticraft.planets.mars.ConfigManagerMars;

import net.minecraft.util.ResourceLocation;

public class GalacticraftPlanetsCompat extends CompatModule
{
    public static int marsID;
    public static int asteroidID;
    public static ShipGuiPlanet mars;
    public static ShipGuiPlanet asteroid;

    @Override
    public void onPostInit (FMLPostInitializationEvent event)
    {
        // Both ids must be set before the side branch, since every constructor below takes them.
        marsID = ConfigManagerMars.dimensionIDMars;
        asteroidID = ConfigManagerAsteroids.dimensionIDAsteroids;

        // A single-player client takes only the client branch, because getSide reports the
        // physical side.
        if (FMLCommonHandler.instance ().getSide () == Side.CLIENT)
        {
            initClient ();
        }
        else
        {
            initServer ();
        }
    }

    @SideOnly (Side.CLIENT)
    private static void initClient ()
    {
        // Removing the current entry first keeps milkyway from holding both the old and new Mars;
        // the static field is then repointed so later code sees the replacement.
        MetroidUniverse.milkyway.removeElement (MetroidUniverse.mars);
        mars = new ShipGuiPlanetRotating ("mars", marsID, new ResourceLocation ("mc3", "textures/gui/universe/planets/mars.png"), 128f, 128f, 0.00057161436f, 58f, 0f, 3f, 3f, "mc3.planets.mars", false);
        MetroidUniverse.mars = mars;
        MetroidUniverse.milkyway.addElement (mars);

        // The asteroid follows the same order: remove, build, repoint, add.
        MetroidUniverse.milkyway.removeElement (MetroidUniverse.asteroid);
        asteroid = new ShipGuiPlanetRotating ("asteroid", asteroidID, new ResourceLocation ("mc3", "textures/gui/universe/planets/asteroid.png"), 128f, 128f, 0.000239159f, 64f, 0f, 1.5f, 1.5f, "mc3.bodies.asteroid", false);
        MetroidUniverse.asteroid = asteroid;
        MetroidUniverse.milkyway.addElement (asteroid);
    }

    @SideOnly (Side.SERVER)
    private static void initServer ()
    {
        // Server records carry only the name and the dimension id.
        mars = new ShipGuiPlanet ("mars", marsID);
        asteroid = new ShipGuiPlanet ("asteroid", asteroidID);
    }
}
