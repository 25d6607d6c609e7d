package cylatec;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.api.ILockable;
import cylatec.api.data.LockData;
import cylatec.api.data.LockOn;
import cylatec.api.data.LockType;
import cylatec.api.item.IMetroidArmor;
import cylatec.api.type.VisorType;
import cylatec.client.KeyBindingsMetroid;
import cylatec.client.models.ModelRendererTexture;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.items.IGrapple;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Movement abilities: morph ball, screw attack, speed booster, spider ball and grapple. */
@RunWith(HostRunner.class)
public class MovementTest
{
	static IntegratedServer server;
	static EntityPlayerMP player;
	static World world;
	static Minecraft mc;
	static double x, y, z;
	
	@BeforeClass
	public static void start()
	{
		server = HostRunner.start();
		player = (EntityPlayerMP)server.func_71203_ab().field_72404_b.get(0);
		world = player.field_70170_p;
		mc = Minecraft.func_71410_x();
		x = player.field_70165_t;
		y = player.field_70163_u;
		z = player.field_70161_v;
	}
	
	@Before
	public void reset()
	{
		KeyBinding.func_74506_a();
		MC3DataPlayer.get(player).morph = false;
		MC3DataPlayer.get(player).lock = MC3DataPlayer.get(client()).lock = null;
		player.field_71135_a.func_147364_a(x, y, z, 0F, 0F);
		HostRunner.tick(server, 10);
	}
	
	/** A powered power suit; the chest and boots get the named upgrades. */
	static void suit(String chest, String boots)
	{
		ItemStack[] armour = {new ItemStack(MC3Items.powerSuitBoots), new ItemStack(MC3Items.powerSuitLeggings), new ItemStack(MC3Items.powerSuitChestplate), new ItemStack(MC3Items.powerSuitHelmet)};
		((IMetroidArmor)armour[2].func_77973_b()).setEnergy(armour[2], 100F);
		if(chest != null) ((IMetroidArmor)armour[2].func_77973_b()).applyUpgrade(armour[2], chest, null);
		if(boots != null) ((IMetroidArmor)armour[0].func_77973_b()).applyUpgrade(armour[0], boots, null);
		player.field_71071_by.field_70460_b = armour;
		HostRunner.tick(server, 2);
	}
	
	static void press(KeyBinding key, int ticks)
	{
		KeyBinding.func_74510_a(key.keyCode, true);
		HostRunner.tick(server, ticks);
		KeyBinding.func_74510_a(key.keyCode, false);
		HostRunner.tick(server, 1);
	}
	
	static EntityClientPlayerMP client()
	{
		return mc.field_71439_g;
	}
	
	@Test
	public void morphKeyRollsUpAFullSuitWithTheMorphBallOnly()
	{
		suit(null, null);
		press(KeyBindingsMetroid.morphball, 1);
		assertFalse(MC3DataPlayer.get(player).morph);
		
		suit("morphball", null);
		press(KeyBindingsMetroid.morphball, 1);
		assertTrue(MC3DataPlayer.get(player).morph);
		assertEquals(0.8F, player.field_70131_O, 0F);
		assertEquals(0.8F, client().field_70130_N, 0F);
		assertEquals(client().getDefaultEyeHeight() - 1.125F, client().eyeHeight, 1e-5F);
		double y = client().field_70163_u;
		press(mc.field_71474_y.field_74314_A, 5);
		assertEquals(y, client().field_70163_u, 1e-6);
		suit("morphball", "springball");
		press(mc.field_71474_y.field_74314_A, 5);
		assertTrue(client().field_70163_u > y + 0.5D);
		HostRunner.tick(server, 20);
		
		press(KeyBindingsMetroid.morphball, 1);
		assertFalse(MC3DataPlayer.get(player).morph);
		assertEquals(1.8F, client().field_70131_O, 0F);
		assertEquals(client().getDefaultEyeHeight(), client().eyeHeight, 0F);
	}
	
	@Test
	public void sprintJumpWithScrewAttackHitsMobsUntilLanding()
	{
		suit("screwattack", null);
		EntityZombie zombie = new EntityZombie(world);
		zombie.func_70080_a(player.field_70165_t, player.field_70163_u + 0.5D, player.field_70161_v + 0.5D, 0F, 0F);
		world.func_72838_d(zombie);
		client().field_70177_z = 0F;
		KeyBinding.func_74510_a(mc.field_71474_y.field_74351_w.keyCode, true);
		client().func_70031_b(true);
		press(mc.field_71474_y.field_74314_A, 3);
		assertTrue(MC3DataPlayer.get(player).screw);
		assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP() - Settings.screwAttackDamage + 1F);
		HostRunner.tick(server, 20);
		KeyBinding.func_74510_a(mc.field_71474_y.field_74351_w.keyCode, false);
		HostRunner.tick(server, 2);
		assertTrue(player.field_70122_E);
		assertFalse(MC3DataPlayer.get(player).screw);
	}
	
	@Test
	public void sprintingWithTheBoosterFor100TicksRamsMobs()
	{
		suit(null, "booster");
		KeyBinding.func_74510_a(mc.field_71474_y.field_74351_w.keyCode, true);
		client().func_70031_b(true);
		HostRunner.tick(server, 99);
		assertNull(player.func_70660_b(Potion.field_76424_c));
		HostRunner.tick(server, 3);
		assertEquals(4, player.func_70660_b(Potion.field_76424_c).func_76458_c());
		assertEquals(1F, client().field_70138_W, 0F);
		EntityZombie zombie = new EntityZombie(world);
		zombie.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, 0F, 0F);
		world.func_72838_d(zombie);
		HostRunner.tick(server, 1);
		assertTrue(zombie.func_110143_aJ() <= zombie.func_110138_aP() - Settings.speedBoosterDamage);
		KeyBinding.func_74510_a(mc.field_71474_y.field_74351_w.keyCode, false);
		HostRunner.tick(server, 2);
		assertEquals(0, MC3DataPlayer.get(player).boost);
		assertEquals(0.5F, client().field_70138_W, 0F);
	}
	
	/** The centre of the client's ball. */
	static double[] ball()
	{
		AxisAlignedBB box = client().field_70121_D;
		return new double[]{(box.field_72340_a + box.field_72336_d) / 2D, (box.field_72338_b + box.field_72337_e) / 2D, (box.field_72339_c + box.field_72334_f) / 2D};
	}
	
	@Test
	public void spiderBallRollsAlongRailsAroundTheCornerAndUpWalls()
	{
		suit("morphball", null);
		player.field_71135_a.func_147364_a(x + 10D, y, z, 0F, 0F);
		HostRunner.tick(server, 5);
		int bx = MathHelper.func_76128_c(x) + 10, by = MathHelper.func_76128_c(player.field_70121_D.field_72338_b + 0.01D), bz = MathHelper.func_76128_c(z);
		// Floor rails south to a wall, up it and back north under a ceiling; beside the start, an
		// east wall with rails up it.
		for(int i = 0; i < 4; i++)
		{
			world.func_147449_b(bx, by, bz + i, MC3Blocks.spiderrail);
			world.func_147449_b(bx, by + i, bz + 3, MC3Blocks.spiderrail);
			world.func_147449_b(bx, by + i, bz + 4, Blocks.field_150348_b);
			world.func_147449_b(bx, by + i, bz - 4, MC3Blocks.spiderrail);
			world.func_147449_b(bx + 1, by + i, bz - 4, Blocks.field_150348_b);
		}
		for(int i = 1; i < 4; i++)
		{
			world.func_147449_b(bx, by + 3, bz + i, MC3Blocks.spiderrail);
			world.func_147449_b(bx, by + 4, bz + i, Blocks.field_150348_b);
		}
		press(KeyBindingsMetroid.morphball, 1);
		press(mc.field_71474_y.field_74351_w, 40);
		assertArrayEquals(new double[]{bx + 0.5D, by + 4 - 0.4078125D, bz + 1.5D}, ball(), 0.01D);
		
		press(KeyBindingsMetroid.morphball, 1);
		player.field_71135_a.func_147364_a(x + 10D, y, z - 4, 0F, 0F);
		HostRunner.tick(server, 5);
		press(KeyBindingsMetroid.morphball, 1);
		KeyBinding.func_74510_a(mc.field_71474_y.field_74370_x.keyCode, true);
		press(mc.field_71474_y.field_74351_w, 40);
		assertArrayEquals(new double[]{bx + 1 - 0.4078125D, by + 3.5D, bz - 3.5D}, ball(), 0.01D);
	}
	
	/** A mob whose one lock point is a grapple point high above it. */
	public static class GrapplePost extends EntityZombie implements ILockable
	{
		public GrapplePost(World world)
		{
			super(world);
		}
		
		@Override
		public LockData[] getLockonPoints(EntityPlayer player, VisorType visormode, boolean seeker, int x, int y, int z)
		{
			return new LockData[]{new LockData(field_70165_t, field_70163_u + 12D, field_70161_v, LockType.GRAPPLE)
			{
				public void renderIcon(float partialTicks) {}
				public void renderLockedIcon(float partialTicks) {}
			}};
		}
		
		public void onLock(EntityPlayer player, VisorType visormode, boolean seeker, LockOn lock) {}
		public String[] scanData(EntityPlayer player, byte id) { return null; }
		public String logbook(EntityPlayer player, byte id) { return null; }
	}
	
	public static class Grapple extends Item implements IGrapple
	{
		public Vec3 getGrappleAttachOffset(ItemStack stack, EntityPlayer player) { return null; }
		public ModelRendererTexture getModelBasePart(ItemStack stack, EntityPlayer player, RenderPlayer renderer) { return null; }
		public void renderBeam(double x1, double y1, double z1, double x2, double y2, double z2) {}
	}
	
	@Test
	public void grappleLockSwingsThePlayerOnTheRopeAndTheGrappleIsSynced()
	{
		ItemStack grapple = new ItemStack(GameRegistry.registerItem(new Grapple(), "testgrapple"));
		EntityPlayerMP other = server.loginPlayer("Grappler");
		HostRunner.tick(server, 2);
		MC3DataPlayer.get(player).setGrappleItem(grapple);
		MC3DataPlayer.get(other).setGrappleItem(grapple);
		HostRunner.tick(server, 2);
		assertSame(grapple.func_77973_b(), MC3DataPlayer.get(client()).getGrappleItem().func_77973_b());
		assertSame(grapple.func_77973_b(), MC3DataPlayer.get((EntityPlayer)mc.field_71441_e.func_73045_a(other.func_145782_y())).getGrappleItem().func_77973_b());
		
		GrapplePost post = new GrapplePost(world);
		post.func_70080_a(x - 3D, y, z, 0F, 0F);
		world.func_72838_d(post);
		player.field_71135_a.func_147364_a(x, y, z, 90F, -75F);
		HostRunner.tick(server, 2);
		press(KeyBindingsMetroid.lock, 1);
		HostRunner.tick(server, 30);
		LockData lock = MC3DataPlayer.get(player).lock.getLockOnPosition(world);
		assertEquals(LockType.GRAPPLE, lock.type);
		double dx = lock.x - client().field_70165_t, dy = lock.y - client().field_70163_u - client().func_70047_e(), dz = lock.z - client().field_70161_v;
		assertEquals(8D, Math.sqrt(dx * dx + dy * dy + dz * dz), 0.1D);
		assertTrue(player.field_70163_u > y + 1D);
		assertEquals(0F, player.field_70143_R, 0F);
		press(KeyBindingsMetroid.lock, 1);
		server.func_71203_ab().logout(other);
	}
}
