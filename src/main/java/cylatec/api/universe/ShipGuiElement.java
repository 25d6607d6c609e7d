/*
 * Each element keeps a box in map space; getX and getY give its centre, and isMouseOver and render
 * both rebuild the box around that centre from its half width and half height. Subclasses that
 * override getX and getY thus move both the hit area and the drawn icon without changing their
 * size. The gui field must be set before onClick, which hands the element to it as the new focus.
 * The no-argument constructor leaves icon, box and name unset.
 */
package cylatec.api.universe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * An icon on the ship's star map, in the map's 256 by 256 pixel space. Clicking it focuses it.
 */
public class ShipGuiElement
{
	@SideOnly(Side.CLIENT)
	public ResourceLocation icon;
	public float minX, minY, maxX, maxY;
	/** "null" shows no name. */
	public String unlocalizedName;
	/** Draw the icon with linear filtering instead of sharp pixels. */
	public boolean filter;
	/** The screen showing this element, set by the screen. */
	@SideOnly(Side.CLIENT)
	public IShipGui gui;
	
	/** An element without GUI data, for the server. */
	public ShipGuiElement() {}
	
	@SideOnly(Side.CLIENT)
	public ShipGuiElement(ResourceLocation icon, float minX, float minY, float maxX, float maxY, String unlocalizedName, boolean filter)
	{
		this.icon = icon;
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
		this.unlocalizedName = unlocalizedName;
		this.filter = filter;
	}
	
	/** The map time in ticks, for orbits. */
	@SideOnly(Side.CLIENT)
	protected static float time(float partialTicks)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// With no world loaded the time is 0, so orbits stand at their start angle; otherwise it
		// is the world's total time plus the partial tick.
		return mc.field_71441_e == null ? 0 : mc.field_71441_e.func_82737_E() + partialTicks;
	}
	
	@SideOnly(Side.CLIENT)
	public float getX(float partialTicks)
	{
		return (minX + maxX) * 0.5F;
	}
	
	@SideOnly(Side.CLIENT)
	public float getY(float partialTicks)
	{
		return (minY + maxY) * 0.5F;
	}
	
	@SideOnly(Side.CLIENT)
	public boolean isMouseOver(float x, float y, float partialTicks)
	{
		// Only the box's size is used here; the centre comes from getX and getY, so a moving
		// element is hit where it is drawn. For example, min -4,-4 and max 4,4 centred at (100,
		// 50) accept x from 96 to 104.
		float hw = (maxX - minX) * 0.5F, hh = (maxY - minY) * 0.5F;
		float cx = getX(partialTicks), cy = getY(partialTicks);
		return x >= cx - hw && x <= cx + hw && y >= cy - hh && y <= cy + hh;
	}
	
	@SideOnly(Side.CLIENT)
	public List<String> getHoverText(float x, float y, float partialTicks)
	{
		List<String> hoverText = new ArrayList<String>();
		// Only a name other than the string "null" is translated and shown, in white.
		if (!"null".equals(unlocalizedName)) hoverText.add(EnumChatFormatting.WHITE + I18n.func_135052_a(unlocalizedName));
		return hoverText;
	}
	
	@SideOnly(Side.CLIENT)
	public void onClick(float x, float y)
	{
		// Relies on gui having been set by the screen.
		gui.setFocus(this);
	}
	
	/** Called when a galaxy takes this element. */
	public void onAdded(ShipGuiGalaxy parent) {}
	
	public boolean playerHere(EntityPlayer player)
	{
		// By default no player is at this element; subclasses may say otherwise.
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public void render(Tessellator tessellator, TextureManager manager, float zLevel, float partialTicks)
	{
		float hw = (maxX - minX) * 0.5F, hh = (maxY - minY) * 0.5F;
		float cx = getX(partialTicks), cy = getY(partialTicks);
		manager.func_110577_a(icon);
		// The filters are set on the bound texture itself, so they stay in force for that texture
		// in later draws too.
		int f = filter ? GL11.GL_LINEAR : GL11.GL_NEAREST;
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, f);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, f);
		tessellator.func_78382_b();
		// Same v orientation as the lock icons: v = 1 at cy + hh, v = 0 at cy - hh.
		tessellator.func_78374_a(cx - hw, cy + hh, zLevel, 0, 1);
		tessellator.func_78374_a(cx + hw, cy + hh, zLevel, 1, 1);
		tessellator.func_78374_a(cx + hw, cy - hh, zLevel, 1, 0);
		tessellator.func_78374_a(cx - hw, cy - hh, zLevel, 0, 0);
		tessellator.func_78381_a();
	}
}
