/*
 * Builds the ship GUI's star map once, in a static initializer that runs when the class is first
 * loaded. The client builds a main galaxy, the milky way inside it, and the sun, planets and other
 * bodies added to the milky way. The server creates only the overworld planet, which its
 * constructor registers in ShipGuiPlanet.PLANETS with dimension 0. APIUtils.overrideModId is set
 * to "mc3" around the build and cleared afterwards.
 */
package cylatec.api.universe;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.util.APIUtils;

import net.minecraft.util.ResourceLocation;

public class MetroidUniverse
{
    @SideOnly(Side.CLIENT)
    public static ShipGuiGalaxy main, milkyway;
    /**
     * Set on both sides, unlike the client-only fields around it.
     */
    public static ShipGuiPlanet overworld;
    @SideOnly(Side.CLIENT)
    public static ShipGuiElement sun, mercury, venus, moon, mars, asteroid, jupiter, saturn, uranus, neptune;
    
    static
    {
        // Holds only while the map is built; the ShipGuiPlanet constructors run inside this window
        // and pass their id through APIUtils.prefix. The override is reset to null right after.
        APIUtils.overrideModId = "mc3";
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT)
            initClient();
        else
            initServer();     
        APIUtils.overrideModId = null;
    }
    
    /** Loads the class, which builds the map. */
    public static void init() {}
    
    @SideOnly(Side.CLIENT)
    private static void initClient()
    {
        // main has a null parent, so it joins no galaxy. milkyway passes main, and the galaxy
        // constructor adds it to main's elements, with an icon box 4 pixels around (129, 141),
        // that is x 125 to 133 and y 137 to 145.
        main = new ShipGuiGalaxy(null, new ResourceLocation("mc3", "textures/gui/universe/main.png"), 0, 0, "null");
        milkyway = new ShipGuiGalaxy(main, new ResourceLocation("mc3", "textures/gui/universe/galaxies/milkyway.png"), 129, 141, "mc3.galaxy.milkyway");
        sun = new ShipGuiElement(new ResourceLocation("mc3", "textures/gui/universe/planets/sun.png"), 120, 120, 136, 136, "mc3.bodies.sun", false);
        milkyway.addElement(sun);
        mercury = new ShipGuiElementRotating(new ResourceLocation("mc3", "textures/gui/universe/planets/mercury.png"), 128, 128, 0.004464062F, 19, 0, 3, 3, "mc3.planets.mercury", false);
        milkyway.addElement(mercury);
        venus = new ShipGuiElementRotating(new ResourceLocation("mc3", "textures/gui/universe/planets/venus.png"), 128, 128, 0.0017476594F, 33, 0, 4, 4, "mc3.planets.venus", false);
        milkyway.addElement(venus);
        overworld = new ShipGuiPlanetRotating("overworld", 0, new ResourceLocation("mc3", "textures/gui/universe/planets/earth.png"), 128, 128, 0.0010751736F, 45, 0, 4, 4, "mc3.planets.earth", false);
        milkyway.addElement(overworld);
        // moon is built from overworld, so overworld must already exist when this line runs.
        moon = new ShipGuiElementRotatingBody(new ResourceLocation("mc3", "textures/gui/universe/planets/moon.png"), overworld, 0.01308997F, 8, 0, 0.25F, 0.25F, "mc3.bodies.moon", false);
        milkyway.addElement(moon);
        mars = new ShipGuiElementRotating(new ResourceLocation("mc3", "textures/gui/universe/planets/mars.png"), 128, 128, 0.00057161436F, 58, 0, 3, 3, "mc3.planets.mars", false);
        milkyway.addElement(mars);
        asteroid = new ShipGuiElementRotating(new ResourceLocation("mc3", "textures/gui/universe/planets/asteroid.png"), 128, 128, 0.000239159F, 64, 0, 1.5F, 1.5F, "mc3.bodies.asteroid", false);
        milkyway.addElement(asteroid);
        jupiter = new ShipGuiElementRotating(new ResourceLocation("mc3", "textures/gui/universe/planets/jupiter.png"), 128, 128, 0.000090638416F, 74, 0, 6, 6, "mc3.planets.jupiter", false);
        milkyway.addElement(jupiter);
        saturn = new ShipGuiElementRotating(new ResourceLocation("mc3", "textures/gui/universe/planets/saturn.png"), 128, 128, 0.00003649959F, 95, 0, 12, 12, "mc3.planets.saturn", false);
        milkyway.addElement(saturn);
        uranus = new ShipGuiElementRotating(new ResourceLocation("mc3", "textures/gui/universe/planets/uranus.png"), 128, 128, 0.000012796295F, 110, 0, 10, 10, "mc3.planets.uranus", false);
        milkyway.addElement(uranus);
        neptune = new ShipGuiElementRotating(new ResourceLocation("mc3", "textures/gui/universe/planets/neptune.png"), 128, 128, 0.0000065251916F, 122, 0, 5, 5, "mc3.planets.neptune", false);
        milkyway.addElement(neptune);
    }
    
    @SideOnly(Side.SERVER)
    private static void initServer()
    {
        // The server-side overworld carries only its id and dimension 0, with no GUI data.
        overworld = new ShipGuiPlanet("overworld", 0);
    }
}
