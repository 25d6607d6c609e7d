// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.ScaledResolution;

/**
 * Forge also nests Text, carrying left and right string lists, and Chat, carrying posX and posY;
 * this stub has only Pre and Post.
 */
@Cancelable
public class RenderGameOverlayEvent extends Event
{
	public static enum ElementType
	{
		ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG
	}

	public final float partialTicks;
	public final ScaledResolution resolution;
	public final int mouseX, mouseY;
	public final ElementType type;

	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, int mouseX, int mouseY)
	{
		this(partialTicks, resolution, mouseX, mouseY, null);
	}

	private RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, int mouseX, int mouseY, ElementType type)
	{
		this.partialTicks = partialTicks;
		this.resolution = resolution;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		this.type = type;
	}

	public static class Pre extends RenderGameOverlayEvent
	{
		public Pre(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent.partialTicks, parent.resolution, parent.mouseX, parent.mouseY, type);
		}
	}

	public static class Post extends RenderGameOverlayEvent
	{
		public Post(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent.partialTicks, parent.resolution, parent.mouseX, parent.mouseY, type);
		}
	}
}
