/*
 * Drives the gunship through the host's server and client sides. board() uses the gunship item,
 * finds the ship it calls and boards it. starMap() then opens the star map from the client's ride,
 * and click() turns an element's drawn position into a screen click. reset() runs before each
 * test: it clears the screen and ride state, returns the player to dimension 0 if needed and ticks
 * twice, so the tests don't depend on their order. The assertions cover ownership and research,
 * descent on the morph key, upgrade flags saved under shipTag, star map focus and zoom, and planet
 * travel.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.universe.MetroidUniverse;
import cylatec.api.universe.ShipGuiElement;
import cylatec.client.KeyBindingsMetroid;
import cylatec.client.gui.GuiShip;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.init.MC3Items;
import cylatec.networking.server.DownPacket;

import micdoodle8.mods.galacticraft.planets.mars.ConfigManagerMars;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The gunship: calling, riding and descending, upgrades, the star map and planet travel. */
@RunWith(HostRunner.class)
public class ShipTest
{
	@Before
	public void reset()
	{
		mc.func_147108_a(null);
		player.func_70078_a(null);
		// Travel runs only when the player is away from dimension 0. The two ticks after it give
		// the client time to catch up before a test reads it.
		if(player.field_71093_bK != 0)
			travel(0);
		tick(2);
	}
	
	/** Uses the gunship item and boards the ship it lands. */
	static EntityMetroidShip board()
	{
		hold(new ItemStack(MC3Items.gunship));
		player.field_71135_a.processRightClickAir();
		// The last live EntityMetroidShip in the world's entity list is taken as the ship just
		// called.
		EntityMetroidShip ship = null;
		for(Object o : player.field_70170_p.field_72996_f)
			if(o instanceof EntityMetroidShip && !((EntityMetroidShip)o).field_70128_L)
				ship = (EntityMetroidShip)o;
		// Ticks before and after boarding let the server and client process the ship and the ride.
		// The first test reads the ride from the client player right after.
		tick(2);
		player.field_71135_a.processUseEntity(ship, false);
		tick(2);
		return ship;
	}
	
	/**
	 * Needs board() first, since the call is given the client player's ridden entity. Whatever
	 * screen is then open is cast to GuiShip, so this throws ClassCastException if the star map
	 * did not open.
	 */
	static GuiShip starMap()
	{
		mc.field_71439_g.func_70998_m(mc.field_71439_g.field_70154_o);
		return (GuiShip)mc.field_71462_r;
	}
	
	/** Clicks an element of the open star map where it is drawn now. */
	static void click(GuiShip gui, ShipGuiElement element)
	{
		// The map is a 256 by 256 area centred on the screen, so its left edge is (width - 256) /
		// 2. An element at x 40 on a 320-wide screen is clicked at 40 + 32 = 72. Positions are
		// read with 0F.
		gui.standInClick((int)(element.getX(0F) + (gui.field_146294_l - 256) / 2), (int)(element.getY(0F) + (gui.field_146295_m - 256) / 2), 0);
	}
	
	@Test
	public void calledShipIsOwnedRiddenDescendsOnTheMorphKeyAndTakesUpgrades()
	{
		EntityMetroidShip ship = board();
		MC3DataPlayer data = MC3DataPlayer.get(player);
		// Calling the ship must mark the player as having one and unlock the gunship research
		// entry.
		assertTrue(data.hasShip);
		assertTrue(data.getEntry("research.vehicles.gunship"));
		assertSame(ship, player.field_70154_o);
		// The client's copy of the ride must also know its owner, which shows that ownership
		// reaches the client.
		EntityMetroidShip client = (EntityMetroidShip)mc.field_71439_g.field_70154_o;
		assertTrue(client.belongsToPlayer(mc.field_71439_g));
		
		// This pitch, with the key held for ten ticks, must lift the ship more than 3 blocks above
		// the height returned for its column.
		mc.field_71439_g.field_70125_A = -90F;
		press(mc.field_71474_y.field_74351_w, 10);
		tick(1);
		double y = ship.field_70163_u;
		assertTrue(y > player.field_70170_p.func_72825_h((int)ship.field_70165_t, (int)ship.field_70161_v) + 3D);
		// Clearing the delivered-packet log first makes sent() count only what the morph key press
		// produced.
		SimpleNetworkWrapper.DELIVERED.clear();
		// Holding the morph key for three ticks while riding must send a DownPacket and drop the
		// ship more than 0.7 blocks, without turning on morph mode.
		key(KeyBindingsMetroid.morphball, true);
		tick(3);
		key(KeyBindingsMetroid.morphball, false);
		assertTrue(sent(DownPacket.class) > 0);
		assertTrue(ship.field_70163_u < y - 0.7D);
		assertFalse(data.morph);
		
		// An upgrade applied through the player data must show up in the ship's saved NBT under
		// shipTag after a tick. Removing it must clear the flag, and the ship stays alive
		// throughout.
		assertTrue(data.applyShipUpgrade("missiles"));
		tick(1);
		NBTTagCompound tag = new NBTTagCompound();
		ship.func_70109_d(tag);
		assertTrue(tag.func_74775_l("shipTag").func_74767_n("missiles"));
		data.removeShipUpgrade("missiles");
		tick(1);
		ship.func_70109_d(tag);
		assertFalse(tag.func_74775_l("shipTag").func_74767_n("missiles"));
		assertFalse(ship.field_70128_L);
	}
	@Test
	public void starMapFocusesZoomsAndGoesUp()
	{
		board();
		GuiShip gui = starMap();
		// The map opens on the Milky Way. A click on the sun focuses it, and the hover text at the
		// sun's drawn position names mc3.bodies.sun.
		assertSame(MetroidUniverse.milkyway, gui.getGalaxy());
		click(gui, MetroidUniverse.sun);
		assertSame(MetroidUniverse.sun, gui.getFocus());
		int x = (int)(MetroidUniverse.sun.getX(0F) + (gui.field_146294_l - 256) / 2), y = (int)(MetroidUniverse.sun.getY(0F) + (gui.field_146295_m - 256) / 2);
		assertTrue(gui.elementAt(x, y).getHoverText(x, y, 0F).get(0).contains("mc3.bodies.sun"));
		
		// A click 120 px left of and above the centre first drops the focus. A second click there
		// goes up to the main view with the Milky Way focused, and clicking the Milky Way then
		// enters it with nothing focused.
		gui.standInClick(gui.field_146294_l / 2 - 120, gui.field_146295_m / 2 - 120, 0);
		assertNull(gui.getFocus());
		gui.standInClick(gui.field_146294_l / 2 - 120, gui.field_146295_m / 2 - 120, 0);
		assertSame(MetroidUniverse.main, gui.getGalaxy());
		assertSame(MetroidUniverse.milkyway, gui.getFocus());
		click(gui, MetroidUniverse.milkyway);
		assertSame(MetroidUniverse.milkyway, gui.getGalaxy());
		assertNull(gui.getFocus());
		mc.func_147108_a(null);
	}
	
	@Test
	public void travelTakesTheRiderToAnotherPlanetOnly()
	{
		board();
		GuiShip gui = starMap();
		// Two clicks on a body are what start travel, the first one focusing it. Neither the
		// current planet nor Jupiter moves the player, who is still in dimension 0 two ticks
		// later.
		for(ShipGuiElement body : new ShipGuiElement[]{MetroidUniverse.overworld, MetroidUniverse.jupiter})
		{
			click(gui, body);
			click(gui, body);
		}
		tick(2);
		assertEquals(0, player.field_71093_bK);
		// Two clicks on Mars move the player, still riding the ship, to the Mars dimension ID from
		// Galacticraft's config.
		click(gui, MetroidUniverse.mars);
		click(gui, MetroidUniverse.mars);
		tick(2);
		assertEquals(ConfigManagerMars.dimensionIDMars, player.field_71093_bK);
		assertTrue(player.field_70154_o instanceof EntityMetroidShip);
		
		// Travel leaves no screen open (the last assert checks this), so the map is reopened for
		// the trip back.
		gui = starMap();
		click(gui, MetroidUniverse.overworld);
		click(gui, MetroidUniverse.overworld);
		tick(2);
		assertEquals(0, player.field_71093_bK);
		assertTrue(player.field_70154_o instanceof EntityMetroidShip);
		// Math.floor is used rather than a cast so that negative coordinates pick the right
		// column: -0.5 floors to -1, where (int) gives 0. The ship's bottom must be within 1 block
		// of that ground height.
		assertEquals(player.field_70170_p.func_72825_h((int)Math.floor(player.field_70165_t), (int)Math.floor(player.field_70161_v)), player.field_70154_o.field_70121_D.field_72338_b, 1D);
		assertNull(mc.field_71462_r);
	}
}
