package cylatec;

import static org.junit.Assert.*;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.ILockable;
import cylatec.api.data.LockData;
import cylatec.api.data.LockOn;
import cylatec.api.data.LockType;
import cylatec.api.item.IMetroidArmor;
import cylatec.api.type.VisorType;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.networking.client.HurtPacket;
import cylatec.networking.client.ImitationUpdateTileEntityPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerHandler;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The coremod: the patched game methods and the hooks they call. */
@RunWith(HostRunner.class)
public class CoremodTest
{
	static IntegratedServer server;
	static EntityPlayerMP player;
	static World world;
	
	@BeforeClass
	public static void start()
	{
		server = HostRunner.start();
	}
	
	@Before
	public void reset()
	{
		player = (EntityPlayerMP)server.func_71203_ab().field_72404_b.get(0);
		world = player.field_70170_p;
		player.field_71071_by.func_70436_m();
		player.func_70606_j(20F);
		player.field_70172_ad = 0;
	}
	
	private static ItemStack suit(float energy)
	{
		player.func_70062_b(4, new ItemStack(MC3Items.pedSuitHelmet));
		player.func_70062_b(2, new ItemStack(MC3Items.pedSuitLeggings));
		player.func_70062_b(1, new ItemStack(MC3Items.pedSuitBoots));
		ItemStack chest = new ItemStack(MC3Items.pedSuitChestplate);
		((IMetroidArmor)MC3Items.pedSuitChestplate).setEnergy(chest, energy);
		player.func_70062_b(3, chest);
		return chest;
	}
	
	private static void hit(float damage)
	{
		player.field_70172_ad = 0;
		player.func_70097_a(DamageSource.field_76377_j, damage);
	}
	
	@Test
	public void suitEnergyPaysForDamageUntilItRunsOut()
	{
		ItemStack chest = suit(30F);
		hit(4F);
		assertEquals(20F, player.func_110143_aJ(), 0F);
		assertEquals(10F, ((IMetroidArmor)MC3Items.pedSuitChestplate).getEnergy(chest), 0.001F);
		hit(4F);
		assertEquals(18F, player.func_110143_aJ(), 0.001F);
		
		((IMetroidArmor)MC3Items.pedSuitChestplate).setEnergy(chest, 100F);
		MC3DataPlayer data = MC3DataPlayer.get(player);
		data.setHyperType(HyperType.PED);
		hit(4F);
		assertEquals(18F, player.func_110143_aJ(), 0.001F);
		data.setHyperType(HyperType.CORRUPT);
		float phazon = data.phazon;
		hit(4F);
		assertEquals(18F, player.func_110143_aJ(), 0.001F);
		assertEquals(phazon + 0.2F, data.phazon, 0.001F);
		data.setHyperType(HyperType.NONE);
	}
	
	@Test
	public void aGrapplingPlayersMovementFollowsTheRope()
	{
		final double y = player.field_70163_u;
		player.func_70612_e(0F, 0F);
		assertTrue(player.field_70163_u <= y);
		
		EntityZombie anchor = new Anchor(world);
		anchor.func_70080_a(player.field_70165_t, y + 20, player.field_70161_v, 0F, 0F);
		world.func_72838_d(anchor);
		MC3DataPlayer.get(player).lock = new LockOn(anchor, (byte)0);
		player.func_70612_e(0F, 0F);
		MC3DataPlayer.get(player).lock = null;
		anchor.func_70106_y();
		assertEquals(y + 2, player.field_70163_u, 0.01D);
	}
	
	/** A target whose one lock point takes a grapple beam. */
	public static class Anchor extends EntityZombie implements ILockable
	{
		public Anchor(World world)
		{
			super(world);
		}
		
		public LockData[] getLockonPoints(EntityPlayer player, VisorType visormode, boolean seeker, int x, int y, int z)
		{
			return new LockData[] {new LockData(field_70165_t, field_70163_u, field_70161_v, LockType.GRAPPLE)
			{
				public void renderIcon(float partialTicks) {}
				public void renderLockedIcon(float partialTicks) {}
			}};
		}
		
		public void onLock(EntityPlayer player, VisorType visormode, boolean seeker, LockOn lock) {}
		public String[] scanData(EntityPlayer player, byte id) { return null; }
		public String logbook(EntityPlayer player, byte id) { return null; }
	}
	
	private static double walkInWater()
	{
		int x = (int)Math.floor(player.field_70165_t), y = (int)Math.floor(player.field_70163_u), z = (int)Math.floor(player.field_70161_v);
		world.func_147449_b(x, y, z, Blocks.field_150355_j);
		double z0 = player.field_70161_v;
		player.field_70159_w = player.field_70181_x = player.field_70179_y = 0D;
		player.field_70122_E = true;
		player.field_70171_ac = player.func_70072_I();
		player.func_70612_e(0F, 1F);
		world.func_147449_b(x, y, z, Blocks.field_150350_a);
		double moved = Math.abs(player.field_70161_v - z0);
		player.func_70107_b(x + 0.5D, y, z + 0.5D);
		return moved;
	}
	
	@Test
	public void aSuitWearerIgnoresWaterAndTestDamageHurtsSilently()
	{
		double slowed = walkInWater();
		suit(50F);
		assertTrue(walkInWater() > slowed * 2);
		
		EntityZombie zombie = new EntityZombie(world);
		zombie.func_70080_a(player.field_70165_t + 3, player.field_70163_u, player.field_70161_v, 0F, 0F);
		world.func_72838_d(zombie);
		HostRunner.tick(server, 1);
		SimpleNetworkWrapper.DELIVERED.clear();
		world.sounds.clear();
		zombie.func_70097_a(MC3EntityHelper.sourceTest, 2F);
		HostRunner.tick(server, 1);
		boolean hurt = false;
		for(IMessage message : SimpleNetworkWrapper.DELIVERED)
			hurt |= message instanceof HurtPacket;
		assertTrue(hurt);
		assertTrue(world.sounds.isEmpty());
		assertTrue(((EntityZombie)Minecraft.func_71410_x().field_71441_e.func_73045_a(zombie.func_145782_y())).field_70737_aN > 0);
		zombie.field_70172_ad = 0;
		zombie.func_70097_a(DamageSource.field_76377_j, 2F);
		assertFalse(world.sounds.isEmpty());
	}
	
	@Test
	public void imitationTileUpdatesAreRewrappedAndStanceNoLongerKicks()
	{
		int x = (int)player.field_70165_t + 2, y = (int)player.field_70163_u, z = (int)player.field_70161_v;
		world.func_147449_b(x, y, z, MC3Blocks.imitation);
		SimpleNetworkWrapper.DELIVERED.clear();
		S35PacketUpdateTileEntity update = new S35PacketUpdateTileEntity(x, y, z, 1, new NBTTagCompound());
		player.field_71135_a.func_147359_a(update);
		HostRunner.tick(server, 1);
		assertFalse(player.field_71135_a.sentPackets.contains(update));
		boolean wrapped = false;
		for(IMessage message : SimpleNetworkWrapper.DELIVERED)
			wrapped |= message instanceof ImitationUpdateTileEntityPacket;
		assertTrue(wrapped);
		world.func_147449_b(x, y, z, Blocks.field_150350_a);
		
		EntityPlayerMP ball = server.loginPlayer("Ball");
		ball.field_71135_a.func_147347_a(ball.field_70163_u, ball.field_70163_u + 0.05D);
		assertTrue(server.func_71203_ab().field_72404_b.contains(ball));
		server.func_71203_ab().logout(ball);
	}
	
	@Test
	public void variaCountsAsGalacticraftThermalPadding()
	{
		GCPlayerHandler handler = new GCPlayerHandler();
		handler.thermalLevelMod = 2F;
		handler.onPlayerUpdate(player);
		assertEquals(1, handler.thermalLevel);
		player.func_70062_b(4, new ItemStack(MC3Items.variaSuitHelmet));
		player.func_70062_b(2, new ItemStack(MC3Items.variaSuitLeggings));
		player.func_70062_b(1, new ItemStack(MC3Items.variaSuitBoots));
		ItemStack chest = new ItemStack(MC3Items.variaSuitChestplate);
		((IMetroidArmor)MC3Items.variaSuitChestplate).setEnergy(chest, 50F);
		player.func_70062_b(3, chest);
		handler.onPlayerUpdate(player);
		assertEquals(0, handler.thermalLevel);
	}
}
