package cylatec.api.universe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The whole class is client-only, so server code must not reference it.
 */
@SideOnly(Side.CLIENT)
public class ShipGuiGalaxy extends ShipGuiElement
{   
    public static final ResourceLocation ICON = new ResourceLocation("mc3", "textures/gui/universe/galaxy_icon.png");
    
    public ShipGuiGalaxy parent;
    public final List<ShipGuiElement> elements = new ArrayList<ShipGuiElement>();
    public ResourceLocation background;

    /**
     * Creates a new GUI Galaxy, using a default icon.
     * @param parent
     *      The parent galaxy of this galaxy. Set null to ignore and not register to any galaxy
     * @param background
     *      The background texture to use for this galaxy
     * @param x
     *      Which horizontal co-ordinate this element is positioned at on a parent GUI
     * @param y
     *      Which vertical co-ordinate this element is positioned at on a parent GUI
     * @param unlocalizedName
     *      The unlocalized name of this element. Set "null" to ignore
     */
    public ShipGuiGalaxy(ShipGuiGalaxy parent, ResourceLocation background, float x, float y, String unlocalizedName)
    {
        // The default icon is an 8 by 8 box centred on x,y. For example, 129,141 gives 125 to 133
        // across and 137 to 145 down.
        this(parent, background, ICON, x - 4, y - 4, x + 4, y + 4, unlocalizedName, true);
    }
    
    /**
     * Creates a new GUI Galaxy, with a custom icon.
     * @param parent
     *      The parent galaxy of this galaxy. New galaxies should set this to not null to ensure one isn't created with no possible connections to the rest of the galaxies
     * @param background
     *      The background texture to use for this galaxy
     * @param icon
     *      The icon used to represent this galaxy
     * @param minX
     *      Galaxy icon minimum horizontal co-ordinate, in pixels
     * @param minY
     *      Galaxy icon minimum vertical co-ordinate, in pixels
     * @param maxX
     *      Galaxy icon maximum horizontal co-ordinate, in pixels
     * @param maxY
     *      Galaxy icon maximum vertical co-ordinate, in pixels
     * @param unlocalizedName
     *      The unlocalized name of this element. Set "null" to ignore
     * @param filter
     *      The filter flag passed on to this galaxy's icon element
     */
    public ShipGuiGalaxy(ShipGuiGalaxy parent, ResourceLocation background, ResourceLocation icon, float minX, float minY, float maxX, float maxY, String unlocalizedName, boolean filter)
    {
        super(icon, minX, minY, maxX, maxY, unlocalizedName, filter);
        // Adding through the parent also sets this.parent via onAdded. A null parent leaves it
        // null, which marks a root.
        if (parent != null)
            parent.addElement(this);
        this.background = background;
    }
    
    public void addElement(ShipGuiElement element)
    {
        // There is no duplicate check, so adding an element twice lists it twice. onAdded lets the
        // element record this galaxy.
        elements.add(element);
        element.onAdded(this);
    }
    
    public void removeElement(ShipGuiElement element)
    {
        // The removed element's own parent link is left as it was.
        elements.remove(element);
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public List<String> getHoverText(float x, float y, float partialTicks)
    {
        List<String> hoverText = new ArrayList<String>();
        // While this galaxy is the one being viewed, its element only offers moving up to the
        // parent, and only when nothing is focused. Otherwise the first click focuses and the
        // second zooms in.
        if (gui.getGalaxy() == this)
        {
            if (parent != null && gui.getFocus() == null)
                hoverText.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("gui.mc3.ship.parent"));
        }
        else
        {
            hoverText.add(EnumChatFormatting.WHITE + I18n.func_135052_a(unlocalizedName));
            if (gui.getFocus() == this)
                hoverText.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("gui.mc3.ship.galaxy"));
            else
                hoverText.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("gui.mc3.ship.zoom"));
        }
        return hoverText;
    }
    
    @Override
    public void onClick(float x, float y)
    {
        if (gui.getGalaxy() == this)
        {
            // Uses the same conditions as the hover text, so the hint shown always matches what a
            // click does.
            if (parent != null && gui.getFocus() == null)
                gui.setGalaxy(parent, this);
        }
        else
        {
            if (gui.getFocus() == this)
                gui.setGalaxy(this, null);
            else
                gui.setFocus(this);
        }
    }
    
    @Override
    public void onAdded(ShipGuiGalaxy parent)
    {
        this.parent = parent;
    }
    
    public ResourceLocation getBackground(float partialTicks)
    {
        return background;
    }
    
    @Override
    public boolean playerHere(EntityPlayer player)
    {
        // The player counts as here if any element reports it, which recurses through nested
        // galaxies. An empty galaxy is never here.
        for (ShipGuiElement element : elements)
            if (element.playerHere(player))
                return true;
        return false;
    }
    
    @SideOnly(Side.CLIENT)
    public void renderBackground(Tessellator tessellator, TextureManager manager, float zLevel, float partialTicks)
    {
        manager.func_110577_a(background);
        // The filter and wrap settings apply to the texture just bound, so binding must come
        // first. They stay set on that texture afterwards.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        tessellator.func_78382_b();
        // Draws a 256 by 256 quad with UVs from 0 to 1, stretching the whole background over it.
        tessellator.func_78374_a(0, 256, zLevel, 0, 1);
        tessellator.func_78374_a(256, 256, zLevel, 1, 1);
        tessellator.func_78374_a(256, 0, zLevel, 1, 0);
        tessellator.func_78374_a(0, 0, zLevel, 0, 0);
        tessellator.func_78381_a();
    }
}
