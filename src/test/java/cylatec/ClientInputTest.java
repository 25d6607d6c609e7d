/*
 * Checks client input by pressing keys, moving the wheel cursor and running render frames. It then
 * counts the packets the client delivers through sent and reads the client state that changes.
 * reset runs before each test: it clears armour and morph and waits 80 ticks. It then empties the
 * delivered list so each test counts only its own packets. tagged, dress and frame build the
 * stacks and render passes the tests share.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.block.thermal.ThermalProviderConfig;
import cylatec.api.block.thermal.ThermalProviders;
import cylatec.api.block.xray.XRayProviderConfig;
import cylatec.api.block.xray.XRayProviders;
import cylatec.api.data.Beams;
import cylatec.api.data.LockOn;
import cylatec.api.data.Visors;
import cylatec.api.event.VisorChangedEvent;
import cylatec.api.item.IBeam;
import cylatec.client.KeyBindingsMetroid;
import cylatec.client.audio.MovingSoundVisor;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.MetroidClientTickHandler;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.networking.server.BeamFirePacket;
import cylatec.networking.server.BeamPacket;
import cylatec.networking.server.ComboFirePacket;
import cylatec.networking.server.ComboPreFirePacket;
import cylatec.networking.server.HyperPacket;
import cylatec.networking.server.LockPacket;
import cylatec.networking.server.MissileFirePacket;
import cylatec.tileentity.TileEntityEnergyTester;

import gallador.api.PostProcessorRegistry;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The client-input issue: fire and missile keys, the wheels, visors, providers, lock-on and hypermode. */
@RunWith(HostRunner.class)
public class ClientInputTest
{
	@Before
	public void reset()
	{
		KeyBinding.func_74506_a();
		for(int i = 0; i < 4; i++)
			player.field_71071_by.field_70460_b[i] = null;
		MC3DataPlayer.get(player).morph = false;
		tick(80);
		// Cleared last, so packets sent during the 80 settling ticks are not counted.
		SimpleNetworkWrapper.DELIVERED.clear();
	}
	
	private static ItemStack tagged(Item item, String... upgrades)
	{
		// Each named upgrade becomes a true flag in a fresh tag; a repeated name just sets the
		// same flag again.
		ItemStack stack = new ItemStack(item);
		NBTTagCompound tag = new NBTTagCompound();
		for(String upgrade : upgrades)
			tag.func_74757_a(upgrade, true);
		stack.func_77982_d(tag);
		return stack;
	}
	
	/** The named suit with the morph ball and a helmet with the given upgrades. */
	private static void dress(String name, String... helmetUpgrades)
	{
		ItemStack[] worn = wear(player, 200F, suit(name));
		// Armour slot 4 gets a new helmet of the same item carrying only the given upgrades.
		player.func_70062_b(4, tagged(worn[0].func_77973_b(), helmetUpgrades));
		worn[1].func_77978_p().func_74757_a("morphball", true);
	}
	
	private static void frame()
	{
		// One render pass. The wheel code samples the cursor and opens or closes the wheel across
		// these.
		FMLCommonHandler.instance().onRenderTickStart(0F);
		FMLCommonHandler.instance().onRenderTickEnd(0F);
	}
	
	@Test
	public void fireKeyFiresAndChargesMissileKeyFiresMissilesAndCombos()
	{
		ItemStack beam = tagged(MC3Items.beam, "power", "chargebeam", "missile", "supermissile");
		beam.func_77978_p().func_74768_a("maxmissiles", 20);
		((IBeam)MC3Items.beam).changeMissiles(beam, 20);
		hold(beam);
		tick(1);
		// Packets from equipping the beam are dropped so the counts below start at zero.
		SimpleNetworkWrapper.DELIVERED.clear();
		
		KeyBinding use = mc.field_71474_y.field_74313_G;
		key(use, true);
		tick(1);
		assertEquals(1, sent(BeamFirePacket.class));
		tick(20);
		assertTrue(MC3DataPlayer.get(player).charge > 0);
		key(use, false);
		tick(1);
		// Releasing after 20 ticks of charge sends a second fire packet for the charged shot.
		assertEquals(2, sent(BeamFirePacket.class));
		
		tick(40);
		key(KeyBindingsMetroid.missile, true);
		tick(1);
		key(KeyBindingsMetroid.missile, false);
		assertEquals(1, sent(MissileFirePacket.class));
		
		tick(30);
		key(use, true);
		// Holding fire 55 ticks then tapping missile starts a combo: one pre-fire, then fire
		// packets within 10 ticks.
		tick(55);
		key(KeyBindingsMetroid.missile, true);
		tick(1);
		key(KeyBindingsMetroid.missile, false);
		assertEquals(1, sent(ComboPreFirePacket.class));
		tick(10);
		assertTrue(sent(ComboFirePacket.class) > 0);
		key(use, false);
		hold(null);
	}
	
	@Test
	public void beamWheelOpensWhileSelectIsHeldAndSwitchesToAnActiveBeam()
	{
		ItemStack held = hold(tagged(MC3Items.beam, "power", "plasma"));
		tick(1);
		EntityClientPlayerMP client = mc.field_71439_g;
		mc.field_71474_y.field_74319_N = true;
		key(mc.field_71474_y.field_74312_F, true);
		client.field_70126_B = 10F;
		client.field_70177_z = 30F;
		frame();
		// While the wheel is open the yaw snaps back to its previous value, so the view does not
		// turn.
		assertEquals(10F, client.field_70177_z, 0F);
		key(mc.field_71474_y.field_74312_F, false);
		frame();
		// Opening and closing the wheel without moving the cursor switches nothing.
		assertEquals(0, sent(BeamPacket.class));
		// ring slots clockwise from up: plasma, light (no upgrade, not offered), dark, annihilator
		for(int x : new int[]{150, 0})
		{
			key(mc.field_71474_y.field_74312_F, true);
			frame();
			// The first pass points right, at the light slot, which has no upgrade and is not
			// offered. The second points up, at plasma. So only one beam packet goes out.
			MetroidClientTickHandler.mx = x;
			MetroidClientTickHandler.my = x - 150;
			frame();
			key(mc.field_71474_y.field_74312_F, false);
			frame();
		}
		assertEquals(1, sent(BeamPacket.class));
		tick(1);
		assertSame(Beams.plasma, ((IBeam)MC3Items.beam).getBeamType(held));
		hold(null);
	}
	
	@Test
	public void upgradeItemsPutPlasmaOnTheBeamWheelAndThermalOnTheVisorWheel()
	{
		dress("power");
		ItemStack beam = tagged(MC3Items.beam, "power", "missile");
		player.field_71071_by.func_70299_a(9, beam);
		// Each right-click applies its upgrade item to the beam in slot 9 and records an inventory
		// entry.
		rightClick(new ItemStack(MC3Items.chargeBeamUpgrade));
		rightClick(new ItemStack(MC3Items.plasmaBeamUpgrade));
		rightClick(new ItemStack(MC3Items.flamethrowerUpgrade));
		rightClick(new ItemStack(MC3Items.visorUpgrades[Visors.thermal.index]));
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.beams.charge"));
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.upgrades.thermalvisor"));
		// Charge beam plus flamethrower gives plasma its charge combo.
		assertTrue(Beams.plasma.hasChargeCombo(player, beam));
		player.field_71071_by.func_70299_a(9, null);
		hold(beam);
		tick(2);
		
		mc.field_71474_y.field_74319_N = true;
		// The same up flick picks plasma on the beam wheel and thermal on the visor wheel.
		for(KeyBinding wheel : new KeyBinding[]{mc.field_71474_y.field_74312_F, KeyBindingsMetroid.visorswitch})
		{
			key(wheel, true);
			frame();
			MetroidClientTickHandler.mx = 0;
			MetroidClientTickHandler.my = -150;
			frame();
			key(wheel, false);
			frame();
		}
		tick(1);
		assertSame(Beams.plasma, ((IBeam)MC3Items.beam).getBeamType(beam));
		assertSame(Visors.thermal, MetroidClientEventHandler.visormode);
		hold(null);
	}
	
	/**
	 * When true, onVisor cancels every visor change the handler posts.
	 */
	static boolean cancelVisor;
	
	@SubscribeEvent
	public void onVisor(VisorChangedEvent event)
	{
		event.setCanceled(cancelVisor);
	}
	
	@Test
	public void visorWheelPicksAVisorAndTheNextTickSwitchesIt()
	{
		// This instance is registered so onVisor receives the visor events.
		MinecraftForge.EVENT_BUS.register(new ClientInputTest());
		dress("power", "combat", "thermal", "xray", "night", "echo", "dark", "command");
		tick(2);
		mc.field_71474_y.field_74319_N = true;
		key(KeyBindingsMetroid.visorswitch, true);
		frame();
		// straight up: the first ring slot (thermal)
		MetroidClientTickHandler.mx = 0;
		MetroidClientTickHandler.my = -150;
		frame();
		key(KeyBindingsMetroid.visorswitch, false);
		frame();
		assertSame(Visors.thermal, MetroidClientEventHandler.visormode);
		tick(1);
		// The tick after the pick switches the visor: it adds its post processor, raises the
		// provider value read here to 1 and starts its looping sound.
		assertSame(Visors.thermal, MetroidClientEventHandler.prevvisormode);
		assertTrue(PostProcessorRegistry.POST_PROCESSORS.contains(Visors.thermal.getPostProcessor()));
		assertEquals(1F, mc.field_71441_e.field_73011_w.field_76573_f[0], 0F);
		boolean loop = false;
		for(ISound sound : mc.func_147118_V().manager.playing)
			loop |= sound instanceof MovingSoundVisor && ((MovingSoundVisor)sound).visor == Visors.thermal;
		assertTrue(loop);
		
		cancelVisor = true;
		MetroidClientEventHandler.visormode = Visors.xray;
		// The change to xray is cancelled, so the tick puts thermal back.
		tick(1);
		assertSame(Visors.thermal, MetroidClientEventHandler.visormode);
		cancelVisor = false;
		
		MC3DataPlayer.get(player).morph = true;
		tick(2);
		// Morph ball forces the combat visor.
		assertSame(Visors.combat, MetroidClientEventHandler.visormode);
		MC3DataPlayer.get(player).morph = false;
		MetroidClientEventHandler.visormode = Visors.night;
		player.field_71071_by.field_70460_b[2] = null;
		tick(2);
		// Losing the chest piece also forces combat, removes the thermal processor and lowers the
		// value again.
		assertSame(Visors.combat, MetroidClientEventHandler.visormode);
		assertFalse(PostProcessorRegistry.POST_PROCESSORS.contains(Visors.thermal.getPostProcessor()));
		assertTrue(mc.field_71441_e.field_73011_w.field_76573_f[0] < 1F);
	}
	
	@Test
	public void echoVisorCapturesTheSoundsThatPlay()
	{
		dress("power", "echo");
		MetroidClientEventHandler.visormode = Visors.echo;
		tick(2);
		EntityClientPlayerMP client = mc.field_71439_g;
		client.field_70170_p.func_72980_b(client.field_70165_t + 5, client.field_70163_u, client.field_70161_v, "mob.zombie.say", 1F, 1F, false);
		// The newest captured sound must be this one, at its own position 5 blocks east.
		ISound last = MetroidClientEventHandler.SOUNDS.get(MetroidClientEventHandler.SOUNDS.size() - 1);
		assertEquals("mob.zombie.say", last.func_147650_b().func_110623_a());
		assertEquals(client.field_70165_t + 5, last.func_147649_g(), 0.01);
	}
	
	@Test
	public void lockKeyLocksTheNearestTargetInViewAndReleasesIt()
	{
		EntityZombie zombie = zombie(0, 6);
		tick(1);
		mc.field_71439_g.field_70177_z = 0F;
		mc.field_71439_g.field_70125_A = 0F;
		// Looking level along +z, one press locks the zombie 6 ahead, and a second press clears
		// the lock.
		press(KeyBindingsMetroid.lock, 1);
		assertSame(zombie, MC3DataPlayer.get(player).lock.entity.get());
		press(KeyBindingsMetroid.lock, 1);
		assertNull(MC3DataPlayer.get(player).lock);
		zombie.func_70106_y();
	}
	
	@Test
	public void lockKeyLocksAPoweredEnergyTesterUnderTheThermalVisor()
	{
		dress("power", "thermal");
		int x = (int)Math.floor(player.field_70165_t), y = (int)Math.floor(player.field_70163_u), z = (int)Math.floor(player.field_70161_v) + 6;
		TileEntityEnergyTester tester = place(MC3Blocks.energytester, x, y, z);
		// The tester is powered so it can be locked under the thermal visor.
		tester.receiveEnergy(ForgeDirection.UP, 200, false);
		tick(2);
		MetroidClientEventHandler.visormode = Visors.thermal;
		mc.field_71439_g.field_70177_z = 0F;
		mc.field_71439_g.field_70125_A = 10F;
		SimpleNetworkWrapper.DELIVERED.clear();
		press(KeyBindingsMetroid.lock, 1);
		assertEquals(1, sent(LockPacket.class));
		LockOn lock = MC3DataPlayer.get(player).lock;
		// The lock records a block at the tester's coordinates rather than an entity.
		assertTrue(lock.isBlock && lock.bX == x && lock.bY == y && lock.bZ == z);
		press(KeyBindingsMetroid.lock, 1);
		world.func_147468_f(x, y, z);
		MetroidClientEventHandler.visormode = Visors.combat;
	}
	
	@Test
	public void holdingTheHypermodeKeyInAPEDSuitSendsOneRequest()
	{
		dress("ped");
		tick(2);
		SimpleNetworkWrapper.DELIVERED.clear();
		key(KeyBindingsMetroid.hypermode, true);
		tick(11);
		// Eleven held ticks are not enough. By 21 exactly one request has gone out, and holding
		// longer sends no second one.
		assertEquals(0, sent(HyperPacket.class));
		tick(10);
		assertEquals(1, sent(HyperPacket.class));
		key(KeyBindingsMetroid.hypermode, false);
	}
	
	@Test
	public void providersGiveTemperaturesAndColoursAndReachTheClientAtLogin()
	{
		// The malformed "nonsense" entry must not stop the other entries from loading.
		ThermalProviders.init(new String[]{"stone,0.4", "log,3,0.9", "nonsense"});
		XRayProviders.init(new String[]{"stone,$ff0000"});
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		tick(1);
		ThermalProviderConfig thermal = (ThermalProviderConfig)ThermalProviders.ThermalClient.getLast();
		assertEquals(0.4F, thermal.getTemp(Blocks.field_150348_b, null, 0, 0, 0, 0), 0F);
		assertEquals(0.9F, thermal.getTemp(Blocks.field_150364_r, null, 0, 0, 0, 3), 0F);
		// The log entry is limited to metadata 3: 3 gives 0.9 and 2 gives 0.
		assertEquals(0F, thermal.getTemp(Blocks.field_150364_r, null, 0, 0, 0, 2), 0F);
		// The first client provider supplies the 0.75 for this block; the configured entries come
		// after it.
		assertEquals(0.75F, ThermalProviders.ThermalClient.getFirst().getTemp(Blocks.field_150480_ab, null, 0, 0, 0, 0), 0F);
		// "$ff0000" is read as the hex colour 0xff0000.
		assertEquals(0xff0000, ((XRayProviderConfig)XRayProviders.XRayClient.getLast()).getColor(Blocks.field_150348_b, null, 0, 0, 0, 0));
	}
}
