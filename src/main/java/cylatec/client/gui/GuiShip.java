/*
 * A star map screen that shows one ShipGuiGalaxy at a time and hands it and its elements a
 * reference back to the screen. Clicks and hover lookups convert screen points into the map's 256
 * by 256 space, and whichever element the click hits decides what happens. Travel sends
 * PlanetTravelPacket and closes the screen.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.Main;
import cylatec.api.universe.IShipGui;
import cylatec.api.universe.MetroidUniverse;
import cylatec.api.universe.ShipGuiElement;
import cylatec.api.universe.ShipGuiGalaxy;
import cylatec.networking.server.PlanetTravelPacket;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * The ship's star map: a galaxy's 256 by 256 map centred on the screen. Clicking an element
 * focuses it (a second click zooms into a galaxy or travels to a planet); clicking empty space
 * drops the focus, or without one goes up to the parent galaxy.
 */
@SideOnly(Side.CLIENT)
public class GuiShip extends GuiScreen implements IShipGui
{
	private ShipGuiGalaxy galaxy;
	private ShipGuiElement focus;
	/**
	 * The partial tick from the last frame, kept so clicks, which arrive without one, test hover
	 * areas at the same moment as the drawing.
	 */
	private float partial;

	public GuiShip()
	{
		// The map opens on the Milky Way with nothing focused.
		setGalaxy(MetroidUniverse.milkyway, null);
	}

	@Override
	public ShipGuiGalaxy getGalaxy()
	{
		return galaxy;
	}

	@Override
	public ShipGuiElement getFocus()
	{
		return focus;
	}

	@Override
	public void setGalaxy(ShipGuiGalaxy galaxy, ShipGuiElement focus)
	{
		this.galaxy = galaxy;
		// The galaxy and each of its elements get this screen as gui so their own click code can
		// reach it.
		galaxy.gui = this;
		for (ShipGuiElement element : galaxy.elements)
			element.gui = this;
		this.focus = focus;
	}

	@Override
	public void setFocus(ShipGuiElement focus)
	{
		this.focus = focus;
	}

	@Override
	public void planetTravel(String id)
	{
		Main.network.sendToServer(new PlanetTravelPacket(id));
		field_146297_k.func_147108_a(null);
	}

	/** The element under the screen point, in the map's pixels, or null. */
	public ShipGuiElement elementAt(int mx, int my)
	{
		// The map is centred using integer division. For example, a width of 480 gives (480 - 256)
		// / 2 = 112, so a mouse x of 150 becomes a map x of 38.
		float x = mx - (field_146294_l - 256) / 2, y = my - (field_146295_m - 256) / 2;
		for (ShipGuiElement element : galaxy.elements)
			if (element.isMouseOver(x, y, partial))
				return element;
		return null;
	}

	@Override
	protected void func_73864_a(int mx, int my, int button)
	{
		ShipGuiElement element = elementAt(mx, my);
		float x = mx - (field_146294_l - 256) / 2, y = my - (field_146295_m - 256) / 2;
		// An element click is passed on. A click on empty space first clears the focus; only when
		// nothing is focused does the galaxy get the click.
		if (element != null) element.onClick(x, y);
		else if (focus != null) focus = null;
		else galaxy.onClick(x, y);
	}

	@Override
	public void func_73863_a(int mx, int my, float partialTicks)
	{
		partial = partialTicks;
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glPushMatrix();
		// The offset matches elementAt's, so the map is drawn from 0 to 256 in map space.
		GL11.glTranslatef((field_146294_l - 256) / 2, (field_146295_m - 256) / 2, 0F);
		galaxy.renderBackground(tessellator, field_146297_k.func_110434_K(), field_73735_i, partialTicks);
		for (ShipGuiElement element : galaxy.elements)
			element.render(tessellator, field_146297_k.func_110434_K(), field_73735_i, partialTicks);
		GL11.glPopMatrix();
		ShipGuiElement element = elementAt(mx, my);
		// Hover text comes from the element under the mouse, or from the galaxy when there is
		// none. It is given the raw screen coordinates.
		List<String> text = (element != null ? element : galaxy).getHoverText(mx, my, partialTicks);
		for (int i = 0; i < text.size(); i++)
			field_146289_q.func_78261_a(text.get(i), mx + 12, my - 12 + i * 10, 0xFFFFFF);
		super.func_73863_a(mx, my, partialTicks);
	}

	@Override
	public boolean func_73868_f()
	{
		// Opening the map does not pause the game.
		return false;
	}
}
