package cylatec;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.block.thermal.ThermalProviderConfig;
import cylatec.api.block.thermal.ThermalProviders;
import cylatec.api.block.xray.XRayProviderConfig;
import cylatec.api.block.xray.XRayProviders;
import cylatec.api.data.Visors;
import cylatec.api.event.VisorChangedEvent;
import cylatec.api.item.IBeam;
import cylatec.armor.MetroidArmor;
import cylatec.client.KeyBindingsMetroid;
import cylatec.client.audio.MovingSoundVisor;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.MetroidClientTickHandler;
import cylatec.init.MC3Items;
import cylatec.networking.server.BeamFirePacket;
import cylatec.networking.server.BeamPacket;
import cylatec.networking.server.ComboFirePacket;
import cylatec.networking.server.ComboPreFirePacket;
import cylatec.networking.server.HyperPacket;
import cylatec.networking.server.MissileFirePacket;

import gallador.api.PostProcessorRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The client-input issue: fire and missile keys, the wheels, visors, providers, lock-on and hypermode. */
@RunWith(HostRunner.class)
public class ClientInputTest
{
	static IntegratedServer server;
	static EntityPlayerMP player;
	static Minecraft mc = Minecraft.func_71410_x();
	
	@BeforeClass
	public static void start()
	{
		server = HostRunner.start();
		player = (EntityPlayerMP)server.func_71203_ab().field_72404_b.get(0);
	}
	
	@Before
	public void reset()
	{
		KeyBinding.func_74506_a();
		for(int i = 0; i < 4; i++)
			player.field_71071_by.field_70460_b[i] = null;
		MC3DataPlayer.get(player).morph = false;
		HostRunner.tick(server, 80);
		SimpleNetworkWrapper.DELIVERED.clear();
	}
	
	private static ItemStack tagged(Item item, String... upgrades)
	{
		ItemStack stack = new ItemStack(item);
		NBTTagCompound tag = new NBTTagCompound();
		for(String upgrade : upgrades)
			tag.func_74757_a(upgrade, true);
		stack.func_77982_d(tag);
		return stack;
	}
	
	private static Item[] power()
	{
		return new Item[]{MC3Items.powerSuitHelmet, MC3Items.powerSuitChestplate, MC3Items.powerSuitLeggings, MC3Items.powerSuitBoots};
	}
	
	private static void suit(Item[] pieces, String... helmetUpgrades)
	{
		player.field_71071_by.field_70460_b[3] = tagged(pieces[0], helmetUpgrades);
		ItemStack chest = tagged(pieces[1], "morphball");
		((MetroidArmor)pieces[1]).setEnergy(chest, 200F);
		player.field_71071_by.field_70460_b[2] = chest;
		player.field_71071_by.field_70460_b[1] = new ItemStack(pieces[2]);
		player.field_71071_by.field_70460_b[0] = new ItemStack(pieces[3]);
	}
	
	private static void key(KeyBinding key, boolean down)
	{
		KeyBinding.func_74510_a(key.keyCode, down);
	}
	
	private static int sent(Class<?> type)
	{
		int n = 0;
		for(IMessage message : SimpleNetworkWrapper.DELIVERED)
			n += type.isInstance(message) ? 1 : 0;
		return n;
	}
	
	private static void frame()
	{
		FMLCommonHandler.instance().onRenderTickStart(0F);
		FMLCommonHandler.instance().onRenderTickEnd(0F);
	}
	
	@Test
	public void fireKeyFiresAndChargesMissileKeyFiresMissilesAndCombos()
	{
		ItemStack beam = tagged(MC3Items.beam, "power", "chargebeam", "missile", "supermissile");
		beam.func_77978_p().func_74768_a("maxmissiles", 20);
		((IBeam)MC3Items.beam).changeMissiles(beam, 20);
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = beam;
		HostRunner.tick(server, 1);
		SimpleNetworkWrapper.DELIVERED.clear();
		
		KeyBinding use = mc.field_71474_y.field_74313_G;
		key(use, true);
		HostRunner.tick(server, 1);
		assertEquals(1, sent(BeamFirePacket.class));
		HostRunner.tick(server, 20);
		assertTrue(MC3DataPlayer.get(player).charge > 0);
		key(use, false);
		HostRunner.tick(server, 1);
		assertEquals(2, sent(BeamFirePacket.class));
		
		HostRunner.tick(server, 40);
		key(KeyBindingsMetroid.missile, true);
		HostRunner.tick(server, 1);
		key(KeyBindingsMetroid.missile, false);
		assertEquals(1, sent(MissileFirePacket.class));
		
		HostRunner.tick(server, 30);
		key(use, true);
		HostRunner.tick(server, 55);
		key(KeyBindingsMetroid.missile, true);
		HostRunner.tick(server, 1);
		key(KeyBindingsMetroid.missile, false);
		assertEquals(1, sent(ComboPreFirePacket.class));
		HostRunner.tick(server, 10);
		assertTrue(sent(ComboFirePacket.class) > 0);
		key(use, false);
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
	}
	
	@Test
	public void beamWheelOpensWhileSelectIsHeldAndKeepsTheCurrentBeam()
	{
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = tagged(MC3Items.beam, "power");
		HostRunner.tick(server, 1);
		EntityClientPlayerMP client = mc.field_71439_g;
		mc.field_71474_y.field_74319_N = true;
		key(mc.field_71474_y.field_74312_F, true);
		client.field_70126_B = 10F;
		client.field_70177_z = 30F;
		frame();
		assertEquals(10F, client.field_70177_z, 0F);
		key(mc.field_71474_y.field_74312_F, false);
		frame();
		assertEquals(0, sent(BeamPacket.class));
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
	}
	
	static boolean cancelVisor;
	
	@SubscribeEvent
	public void onVisor(VisorChangedEvent event)
	{
		event.setCanceled(cancelVisor);
	}
	
	@Test
	public void visorWheelPicksAVisorAndTheNextTickSwitchesIt()
	{
		MinecraftForge.EVENT_BUS.register(new ClientInputTest());
		suit(power(), "combat", "thermal", "xray", "night", "echo", "dark", "command");
		HostRunner.tick(server, 2);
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
		HostRunner.tick(server, 1);
		assertSame(Visors.thermal, MetroidClientEventHandler.prevvisormode);
		assertTrue(PostProcessorRegistry.POST_PROCESSORS.contains(Visors.thermal.getPostProcessor()));
		assertEquals(1F, mc.field_71441_e.field_73011_w.field_76573_f[0], 0F);
		boolean loop = false;
		for(ISound sound : mc.func_147118_V().manager.playing)
			loop |= sound instanceof MovingSoundVisor && ((MovingSoundVisor)sound).visor == Visors.thermal;
		assertTrue(loop);
		
		cancelVisor = true;
		MetroidClientEventHandler.visormode = Visors.xray;
		HostRunner.tick(server, 1);
		assertSame(Visors.thermal, MetroidClientEventHandler.visormode);
		cancelVisor = false;
		
		MC3DataPlayer.get(player).morph = true;
		HostRunner.tick(server, 2);
		assertSame(Visors.combat, MetroidClientEventHandler.visormode);
		MC3DataPlayer.get(player).morph = false;
		MetroidClientEventHandler.visormode = Visors.night;
		player.field_71071_by.field_70460_b[2] = null;
		HostRunner.tick(server, 2);
		assertSame(Visors.combat, MetroidClientEventHandler.visormode);
		assertFalse(PostProcessorRegistry.POST_PROCESSORS.contains(Visors.thermal.getPostProcessor()));
		assertTrue(mc.field_71441_e.field_73011_w.field_76573_f[0] < 1F);
	}
	
	@Test
	public void echoVisorCapturesTheSoundsThatPlay()
	{
		suit(power(), "echo");
		MetroidClientEventHandler.visormode = Visors.echo;
		HostRunner.tick(server, 2);
		EntityClientPlayerMP client = mc.field_71439_g;
		client.field_70170_p.func_72980_b(client.field_70165_t + 5, client.field_70163_u, client.field_70161_v, "mob.zombie.say", 1F, 1F, false);
		ISound last = MetroidClientEventHandler.SOUNDS.get(MetroidClientEventHandler.SOUNDS.size() - 1);
		assertEquals("mob.zombie.say", last.func_147650_b().func_110623_a());
		assertEquals(client.field_70165_t + 5, last.func_147649_g(), 0.01);
	}
	
	@Test
	public void lockKeyLocksTheNearestTargetInViewAndReleasesIt()
	{
		EntityZombie zombie = new EntityZombie(player.field_70170_p);
		zombie.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v + 6, 0F, 0F);
		player.field_70170_p.func_72838_d(zombie);
		HostRunner.tick(server, 1);
		mc.field_71439_g.field_70177_z = 0F;
		mc.field_71439_g.field_70125_A = 0F;
		key(KeyBindingsMetroid.lock, true);
		HostRunner.tick(server, 1);
		key(KeyBindingsMetroid.lock, false);
		assertSame(zombie, MC3DataPlayer.get(player).lock.entity.get());
		key(KeyBindingsMetroid.lock, true);
		HostRunner.tick(server, 1);
		key(KeyBindingsMetroid.lock, false);
		assertNull(MC3DataPlayer.get(player).lock);
		zombie.func_70106_y();
	}
	
	@Test
	public void holdingTheHypermodeKeyInAPEDSuitSendsOneRequest()
	{
		suit(new Item[]{MC3Items.pedSuitHelmet, MC3Items.pedSuitChestplate, MC3Items.pedSuitLeggings, MC3Items.pedSuitBoots});
		HostRunner.tick(server, 2);
		SimpleNetworkWrapper.DELIVERED.clear();
		key(KeyBindingsMetroid.hypermode, true);
		HostRunner.tick(server, 11);
		assertEquals(0, sent(HyperPacket.class));
		HostRunner.tick(server, 10);
		assertEquals(1, sent(HyperPacket.class));
		key(KeyBindingsMetroid.hypermode, false);
	}
	
	@Test
	public void providersGiveTemperaturesAndColoursAndReachTheClientAtLogin()
	{
		ThermalProviders.init(new String[]{"stone,0.4", "log,3,0.9", "nonsense"});
		XRayProviders.init(new String[]{"stone,$ff0000"});
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		HostRunner.tick(server, 1);
		ThermalProviderConfig thermal = (ThermalProviderConfig)ThermalProviders.ThermalClient.getLast();
		assertEquals(0.4F, thermal.getTemp(Blocks.field_150348_b, null, 0, 0, 0, 0), 0F);
		assertEquals(0.9F, thermal.getTemp(Blocks.field_150364_r, null, 0, 0, 0, 3), 0F);
		assertEquals(0F, thermal.getTemp(Blocks.field_150364_r, null, 0, 0, 0, 2), 0F);
		assertEquals(0.75F, ThermalProviders.ThermalClient.getFirst().getTemp(Blocks.field_150480_ab, null, 0, 0, 0, 0), 0F);
		assertEquals(0xff0000, ((XRayProviderConfig)XRayProviders.XRayClient.getLast()).getColor(Blocks.field_150348_b, null, 0, 0, 0, 0));
	}
}
