package cylatec;

import static org.junit.Assert.*;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.BasicTeleporter;
import cylatec.api.universe.MetroidUniverse;
import cylatec.api.universe.ShipGuiElement;
import cylatec.client.KeyBindingsMetroid;
import cylatec.client.gui.GuiShip;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.init.MC3Items;
import cylatec.networking.server.DownPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.integrated.IntegratedServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The gunship: calling, riding and descending, upgrades, the star map and planet travel. */
@RunWith(HostRunner.class)
public class ShipTest
{
	static IntegratedServer server;
	static EntityPlayerMP player;
	static Minecraft mc;
	
	@BeforeClass
	public static void start()
	{
		server = HostRunner.start();
		player = (EntityPlayerMP)server.func_71203_ab().field_72404_b.get(0);
		mc = Minecraft.func_71410_x();
	}
	
	@Before
	public void reset()
	{
		mc.func_147108_a(null);
		player.func_70078_a(null);
		if(player.field_71093_bK != 0)
			server.func_71203_ab().transferPlayerToDimension(player, 0, new BasicTeleporter(server.func_71218_a(0)));
		HostRunner.tick(server, 2);
	}
	
	/** Uses the gunship item and boards the ship it lands. */
	static EntityMetroidShip board()
	{
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = new ItemStack(MC3Items.gunship);
		player.field_71135_a.processRightClickAir();
		EntityMetroidShip ship = null;
		for(Object o : player.field_70170_p.field_72996_f)
			if(o instanceof EntityMetroidShip && !((EntityMetroidShip)o).field_70128_L)
				ship = (EntityMetroidShip)o;
		HostRunner.tick(server, 2);
		player.field_71135_a.processUseEntity(ship, false);
		HostRunner.tick(server, 2);
		return ship;
	}
	
	static GuiShip starMap()
	{
		mc.field_71439_g.func_70998_m(mc.field_71439_g.field_70154_o);
		return (GuiShip)mc.field_71462_r;
	}
	
	/** Clicks an element of the open star map where it is drawn now. */
	static void click(GuiShip gui, ShipGuiElement element)
	{
		gui.standInClick((int)(element.getX(0F) + (gui.field_146294_l - 256) / 2), (int)(element.getY(0F) + (gui.field_146295_m - 256) / 2), 0);
	}
	
	@Test
	public void calledShipIsOwnedRiddenDescendsOnTheMorphKeyAndTakesUpgrades()
	{
		EntityMetroidShip ship = board();
		MC3DataPlayer data = MC3DataPlayer.get(player);
		assertTrue(data.hasShip);
		assertTrue(data.getEntry("research.vehicles.gunship"));
		assertSame(ship, player.field_70154_o);
		EntityMetroidShip client = (EntityMetroidShip)mc.field_71439_g.field_70154_o;
		assertTrue(client.belongsToPlayer(mc.field_71439_g));
		
		mc.field_71439_g.field_70125_A = -90F;
		KeyBinding.func_74510_a(mc.field_71474_y.field_74351_w.keyCode, true);
		HostRunner.tick(server, 10);
		KeyBinding.func_74510_a(mc.field_71474_y.field_74351_w.keyCode, false);
		HostRunner.tick(server, 2);
		double y = ship.field_70163_u;
		assertTrue(y > player.field_70170_p.func_72825_h((int)ship.field_70165_t, (int)ship.field_70161_v) + 3D);
		SimpleNetworkWrapper.DELIVERED.clear();
		KeyBinding.func_74510_a(KeyBindingsMetroid.morphball.keyCode, true);
		HostRunner.tick(server, 3);
		KeyBinding.func_74510_a(KeyBindingsMetroid.morphball.keyCode, false);
		boolean down = false;
		for(IMessage message : SimpleNetworkWrapper.DELIVERED)
			down |= message instanceof DownPacket;
		assertTrue(down);
		assertTrue(ship.field_70163_u < y - 0.7D);
		assertFalse(data.morph);
		
		assertTrue(data.applyShipUpgrade("missiles"));
		HostRunner.tick(server, 1);
		NBTTagCompound tag = new NBTTagCompound();
		ship.func_70109_d(tag);
		assertTrue(tag.func_74775_l("shipTag").func_74767_n("missiles"));
		data.removeShipUpgrade("missiles");
		HostRunner.tick(server, 1);
		ship.func_70109_d(tag);
		assertFalse(tag.func_74775_l("shipTag").func_74767_n("missiles"));
		assertFalse(ship.field_70128_L);
	}
	@Test
	public void starMapFocusesZoomsAndGoesUp()
	{
		board();
		GuiShip gui = starMap();
		assertSame(MetroidUniverse.milkyway, gui.getGalaxy());
		click(gui, MetroidUniverse.sun);
		assertSame(MetroidUniverse.sun, gui.getFocus());
		int x = (int)(MetroidUniverse.sun.getX(0F) + (gui.field_146294_l - 256) / 2), y = (int)(MetroidUniverse.sun.getY(0F) + (gui.field_146295_m - 256) / 2);
		assertTrue(gui.elementAt(x, y).getHoverText(x, y, 0F).get(0).contains("mc3.bodies.sun"));
		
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
		click(gui, MetroidUniverse.overworld);
		click(gui, MetroidUniverse.overworld);
		click(gui, MetroidUniverse.mars);
		assertSame(MetroidUniverse.mars, gui.getFocus());
		click(gui, MetroidUniverse.mars);
		HostRunner.tick(server, 2);
		assertEquals(0, player.field_71093_bK);
		assertTrue(player.field_70154_o instanceof EntityMetroidShip);
		mc.func_147108_a(null);
		
		player.func_70078_a(null);
		server.func_71203_ab().transferPlayerToDimension(player, Settings.aetherdim, new BasicTeleporter(server.func_71218_a(Settings.aetherdim)));
		HostRunner.tick(server, 2);
		board();
		gui = starMap();
		click(gui, MetroidUniverse.overworld);
		click(gui, MetroidUniverse.overworld);
		HostRunner.tick(server, 2);
		assertEquals(0, player.field_71093_bK);
		assertTrue(player.field_70154_o instanceof EntityMetroidShip);
		assertEquals(player.field_70170_p.func_72825_h((int)Math.floor(player.field_70165_t), (int)Math.floor(player.field_70161_v)), player.field_70154_o.field_70121_D.field_72338_b, 1D);
		assertNull(mc.field_71462_r);
	}
}
