package cylatec.api.universe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import cylatec.api.BasicTeleporter;
import cylatec.api.util.APIUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public class ShipGuiPlanet extends ShipGuiElement
{   
    /**
     * Keyed by prefixed id. A second planet with the same id replaces the first in the map.
     */
    public static final Map<String, ShipGuiPlanet> PLANETS = new HashMap<String, ShipGuiPlanet>();
    
    public final String id;
    public int dimension;
    
    /**
     * Creates a new GUI Planet with no GUI data, for use on the server.
     * @param id
     *      The planet ID of this planet, prefixed through APIUtils.prefix
     * @param dimension
     *      Which dimension this planet is located in; travelling to this planet sends a player to this dimension
     */
    @SideOnly(Side.SERVER)
    public ShipGuiPlanet(String id, int dimension)
    {
        // Registered under the prefixed id, so lookups and travel requests must use the prefixed
        // form.
        this.id = APIUtils.prefix(id);
        PLANETS.put(this.id, this);
        this.dimension = dimension;
    }
    
    /**
     * Creates a new GUI Planet, a GUI representation of a planet where players can go.
     * @param id
     *      The planet ID of this planet, prefixed through APIUtils.prefix
     * @param dimension
     *      Which dimension this planet is located in; travelling to this planet sends a player to this dimension
     * @param icon
     *      The icon used to represent this planet
     * @param minX
     *      Planet icon minimum horizontal co-ordinate, in pixels
     * @param minY
     *      Planet icon minimum vertical co-ordinate, in pixels
     * @param maxX
     *      Planet icon maximum horizontal co-ordinate, in pixels
     * @param maxY
     *      Planet icon maximum vertical co-ordinate, in pixels
     * @param unlocalizedName
     *      The unlocalized name of this element. Set "null" to ignore
     * @param filter
     *      The filter flag passed on to this planet's icon element
     */
    @SideOnly(Side.CLIENT)
    public ShipGuiPlanet(String id, int dimension, ResourceLocation icon, float minX, float minY, float maxX, float maxY, String unlocalizedName, boolean filter)
    {
        super(icon, minX, minY, maxX, maxY, unlocalizedName, filter);
        this.id = APIUtils.prefix(id);
        PLANETS.put(this.id, this);
        this.dimension = dimension;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public List<String> getHoverText(float x, float y, float partialTicks)
    {
        LinkedList<String> hoverText = new LinkedList<String>();
        hoverText.add(EnumChatFormatting.WHITE + I18n.func_135052_a(unlocalizedName));
        // The first click focuses. Once focused, travel is offered unless the player is already in
        // this dimension.
        if (gui.getFocus() == this)
        {
            if (playerHere(Minecraft.func_71410_x().field_71439_g))
                hoverText.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("gui.mc3.ship.here"));
            else
                hoverText.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("gui.mc3.ship.travel"));
        }
        else
            hoverText.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("gui.mc3.ship.zoom"));
        return hoverText;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void onClick(float x, float y)
    {
        if (gui.getFocus() == this)
        {
            // Travel is requested by the prefixed id, which is the same key used in PLANETS.
            if (!playerHere(Minecraft.func_71410_x().field_71439_g))
                gui.planetTravel(id);
        }
        else
            gui.setFocus(this);
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public boolean playerHere(EntityPlayer player)
    {
        // Compares only the dimension, so every planet sharing a dimension counts as here.
        return player.field_71093_bK == dimension;
    }
    
    public boolean transferPlayerHere(EntityPlayerMP player)
    {
        // Moves the player to this planet's dimension, with a teleporter built on the world
        // arrived in, so the player lands on its ground. Always reports success.
        player.field_71133_b.func_71203_ab().transferPlayerToDimension(player, dimension, new BasicTeleporter(player.field_71133_b.func_71218_a(dimension)));
        return true;
    }
}
