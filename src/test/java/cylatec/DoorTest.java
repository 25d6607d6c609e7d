/*
 * Drives the mod's doors, dark portal, fluid buckets, imitation blocks and crystal base through
 * the shared host player, placing blocks around its feet and removing them afterwards. Before each
 * test the player is returned to dimension 0, and x, y, z and world are refreshed from its
 * position, so a test that travels or moves does not shift the next one's coordinates. Blocks are
 * placed by a real right-click. Turning the head sets both the server player and its client copy,
 * so placement facing and shots follow the same yaw. Checks tick the server, then read metadata,
 * tile fields, collision boxes or delivered messages.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.item.IBeam;
import cylatec.blocks.Door;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.dark.EntityDarkBurst;
import cylatec.entity.projectile.power.EntityPowerShot;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.networking.client.ImitationUpdateTileEntityPacket;
import cylatec.networking.client.MusicResetPacket;
import cylatec.networking.server.BeamPacket;
import cylatec.tileentity.TileEntityDoor;
import cylatec.tileentity.TileEntityEnergyTester;
import cylatec.tileentity.TileEntityImitation;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Doors, the dark portal, fluids and buckets, imitation blocks and the crystal base. */
@RunWith(HostRunner.class)
public class DoorTest
{
	/**
	 * Block coordinates of the player's feet, floored from its position by here(); the tests place
	 * everything at offsets from them.
	 */
	static int x, y, z;
	
	@Before
	public void home()
	{
		// A test that travelled, such as the dark aether one, leaves the player in another
		// dimension, so it is brought back before the coordinates are taken.
		if(player.field_71093_bK != 0)
			travel(0);
		here();
	}
	
	private static void here()
	{
		// The world must be refreshed here, because travel moves the player into a different world
		// object from the one set at start.
		world = player.field_70170_p;
		x = MathHelper.func_76128_c(player.field_70165_t);
		y = MathHelper.func_76128_c(player.field_70163_u);
		z = MathHelper.func_76128_c(player.field_70161_v);
	}
	
	/** The player, looking along yaw, right-clicks the top of the block under (bx, bY, bz) holding stack. */
	private static void place(ItemStack stack, int bx, int bY, int bz, float yaw)
	{
		// The click needs a block beneath the target, so stone goes there only when that spot is
		// air. bY is where the new block ends up; bY - 1 is the block clicked, on side 1 at its
		// top centre.
		if(world.func_147437_c(bx, bY - 1, bz))
			world.func_147449_b(bx, bY - 1, bz, Blocks.field_150348_b);
		look(yaw, 0F);
		player.field_71134_c.func_73078_a(player, world, stack, bx, bY - 1, bz, 1, 0.5F, 1F, 0.5F);
	}
	
	/** The player turns its head (on its client, which tells the server). */
	private static void look(float yaw, float pitch)
	{
		EntityPlayer client = mc.field_71439_g;
		// Both copies get the same angles, so the server's facing during placement and shots
		// matches the client's.
		client.field_70177_z = player.field_70177_z = yaw;
		client.field_70125_A = player.field_70125_A = pitch;
	}
	
	private static TileEntityDoor door(int bx, int bY, int bz)
	{
		// The cast fails if the spot holds a tile of another type; an empty spot gives null.
		return (TileEntityDoor)world.func_147438_o(bx, bY, bz);
	}
	
	@Test
	public void doorsOpenByTheirWeaponPowerAndOwner()
	{
		// A missile door two wide and two high, across the player's look along +z.
		int dz = z + 6;
		// Four blocks of damage 4 placed at yaw 0 form a 2 by 2 panel six blocks ahead. The
		// lower-left tile records type 4 and the placer's UUID, and the upper-right block gets
		// metadata 1.
		for(int i = 0; i < 2; i++)
			for(int j = 0; j < 2; j++)
				place(new ItemStack(MC3Blocks.door, 1, 4), x + i, y + j, dz, 0F);
		TileEntityDoor door = door(x, y, dz);
		assertEquals(1, world.func_72805_g(x + 1, y + 1, dz));
		assertEquals(4, door.type);
		assertEquals(player.func_110124_au(), door.playerid);
		
		// The client draws the panel's corners from doorStates.bin (after its texture load).
		Door block = (Door)MC3Blocks.door;
		// Registering icons fills block.icons first. The client world then shows icon 1 on side 3
		// of the upper-left block and icon 4 on the lower-right block.
		block.func_149651_a(mc.func_147117_R());
		World client = mc.field_71441_e;
		assertSame(block.icons[1], block.func_149673_e(client, x, y + 1, dz, 3));
		assertSame(block.icons[4], block.func_149673_e(client, x + 1, y, dz, 3));
		
		// A power shot leaves a missile door shut with its collision box in place. A missile opens
		// the panel, seen on the upper-right block's tile and its empty box, and the panel shuts
		// again within 120 more ticks.
		world.func_72838_d(new EntityPowerShot(world, player));
		tick(10);
		assertFalse(door.open);
		assertNotNull(MC3Blocks.door.func_149668_a(world, x, y, dz));
		
		world.func_72838_d(new EntityMissile(world, player));
		tick(10);
		assertTrue(door(x + 1, y + 1, dz).open);
		assertNull(MC3Blocks.door.func_149668_a(world, x + 1, y + 1, dz));
		tick(120);
		assertFalse(door(x + 1, y + 1, dz).open);
		
		// Placing this block beside the panel opens it, checked on a different panel block, and
		// removing it shuts the panel again.
		world.func_147449_b(x + 2, y, dz, Blocks.field_150451_bX);
		assertTrue(door(x, y + 1, dz).open);
		world.func_147468_f(x + 2, y, dz);
		assertFalse(door(x, y + 1, dz).open);
		
		// A locked door (damage 16 and up) is broken only by its owner, and then as a whole panel.
		int lx = x + 5;
		// Two locked blocks at yaw 90: another player's break leaves the lower block standing,
		// while the owner's break of it clears the upper block too.
		place(new ItemStack(MC3Blocks.door, 1, 16), lx, y, dz, 90F);
		place(new ItemStack(MC3Blocks.door, 1, 16), lx, y + 1, dz, 90F);
		assertTrue(door(lx, y, dz).locked);
		EntityPlayerMP other = server.loginPlayer("Other");
		other.field_71134_c.func_73084_b(lx, y, dz);
		assertSame(MC3Blocks.door, world.func_147439_a(lx, y, dz));
		player.field_71134_c.func_73084_b(lx, y, dz);
		assertTrue(world.func_147437_c(lx, y + 1, dz));
		// The extra player is logged out so the player list is as before.
		server.func_71203_ab().logout(other);
	}
	
	@Test
	public void theSuperMissileComboOpensASuperMissileDoor()
	{
		// The damage-5 door sits one block up, so place() puts stone at y beneath it; both are
		// removed at the end.
		place(new ItemStack(MC3Blocks.door, 1, 5), x, y + 1, z + 6, 0F);
		// The beam gets the charge, missile and super missile upgrades and 10 missiles. combo then
		// charges on fire, presses the missile key and keeps fire down for 15 ticks.
		ItemStack beam = beam("chargebeam", "missile", "supermissile");
		((IBeam)MC3Items.beam).setMaxMissiles(beam, 10);
		((IBeam)MC3Items.beam).setMissiles(beam, 10);
		hold(beam);
		combo(15);
		assertTrue(door(x, y + 1, z + 6).open);
		hold(null);
		world.func_147468_f(x, y + 1, z + 6);
		world.func_147468_f(x, y, z + 6);
	}
	
	@Test
	public void darkAndLightBeamShotsOpenTheDarkPortalAndTheirDoors()
	{
		// The portal stands on stone at z + 4, straight ahead. The damage-8 and damage-9 doors are
		// placed behind and to the side of the player, at yaw 180 and -90.
		world.func_147449_b(x, y, z + 4, Blocks.field_150348_b);
		world.func_147449_b(x, y + 1, z + 4, MC3Blocks.darkportal);
		place(new ItemStack(MC3Blocks.door, 1, 8), x, y + 1, z - 4, 180F);
		place(new ItemStack(MC3Blocks.door, 1, 9), x + 4, y + 1, z, -90F);
		hold(beam("dark", "light"));
		// The dark beam is chosen through a server message. The shot at yaw 0 sets bit 0 of the
		// portal's metadata and the shot at yaw 180 opens the damage-8 door; the light beam then
		// opens the damage-9 door.
		Main.network.sendToServer(new BeamPacket("dark"));
		shoot(0F);
		assertEquals(1, world.func_72805_g(x, y + 1, z + 4) & 1);
		shoot(180F);
		assertTrue(door(x, y + 1, z - 4).open);
		Main.network.sendToServer(new BeamPacket("light"));
		shoot(-90F);
		assertTrue(door(x + 4, y + 1, z).open);
		hold(null);
		// Clearing y and y + 1 at each of the three spots removes both the placed block and the
		// stone under it.
		for(int[] at : new int[][]{{x, z + 4}, {x, z - 4}, {x + 4, z}})
			for(int dy = 0; dy < 2; dy++)
				world.func_147468_f(at[0], y + dy, at[1]);
	}
	
	/** The player turns to yaw and taps the fire key (after the client takes a beam switch and the last cooldown). */
	private static void shoot(float yaw)
	{
		look(yaw, 0F);
		// The five ticks before the press let a beam switch and the last shot's cooldown pass; the
		// five after let this shot fly.
		tick(5);
		press(mc.field_71474_y.field_74313_G, 1);
		tick(5);
	}
	
	@Test
	public void darkDamageOpensThePortalIntoDarkAether()
	{
		travel(Settings.aetherdim);
		World aether = player.field_70170_p;
		here();
		// Builds a four-block corridor ahead, with a stone floor at y - 1 and air at y and y + 1,
		// then sets the portal at z + 3.
		for(int k = 1; k <= 4; k++)
		{
			aether.func_147449_b(x, y - 1, z + k, Blocks.field_150348_b);
			aether.func_147468_f(x, y, z + k);
			aether.func_147468_f(x, y + 1, z + k);
		}
		aether.func_147449_b(x, y, z + 3, MC3Blocks.darkportal);
		// Looking down 30 degrees, a power shot leaves the portal closed. A dark burst with
		// mobGriefing off sets bit 0, and the portal's collision box becomes null.
		look(0F, 30F);
		aether.func_72838_d(new EntityPowerShot(aether, player));
		tick(5);
		assertEquals(0, aether.func_72805_g(x, y, z + 3) & 1);
		// With mobGriefing off the burst does not pull the portal and the floor into itself.
		aether.func_82736_K().func_82769_a("mobGriefing", "false");
		aether.func_72838_d(new EntityDarkBurst(aether, player));
		tick(10);
		assertEquals(1, aether.func_72805_g(x, y, z + 3) & 1);
		assertNull(MC3Blocks.darkportal.func_149668_a(aether, x, y, z + 3));
		
		SimpleNetworkWrapper.DELIVERED.clear();
		EntityPlayer walker = mc.field_71439_g;
		// The client player walks forward in half-block steps, at most 8 steps or 4 blocks. The
		// loop ends as soon as the server player leaves the aether.
		for(int step = 1; step <= 8 && player.field_71093_bK == Settings.aetherdim; step++)
		{
			walker.func_70107_b(x + 0.5D, walker.field_70163_u, z + 0.5D + step * 0.5D);
			tick(1);
		}
		// Arriving in dark aether counts the achievement once and sends at least one
		// MusicResetPacket.
		assertEquals(Settings.darkaetherdim, player.field_71093_bK);
		assertEquals(Integer.valueOf(1), player.stats.get(MC3Achievements.darkaether));
		assertTrue(sent(MusicResetPacket.class) > 0);
		
		// After 200 more ticks the portal has closed again and regained its collision box.
		// mobGriefing is then set back to true for later tests.
		tick(200);
		assertEquals(0, aether.func_72805_g(x, y, z + 3) & 1);
		assertNotNull(MC3Blocks.darkportal.func_149668_a(aether, x, y, z + 3));
		aether.func_82736_K().func_82769_a("mobGriefing", "true");
	}
	
	@Test
	public void anEmptyBucketTakesOnlyTheSourceOfTheModsFluids()
	{
		assertSame(MC3Fluids.phazonLiquid, FluidRegistry.getFluid("purephazon").getBlock());
		assertSame(MC3Fluids.waterDark, FluidRegistry.getFluid("darkwater").getBlock());
		// Looks down 45 degrees at the foot-level block just ahead, where each fluid is set with
		// flag 2.
		look(0F, 45F);
		Block[] fluids = {MC3Fluids.phazonLiquid, MC3Fluids.waterDark};
		Item[] buckets = {MC3Fluids.phazonBucket, MC3Fluids.darkWaterBucket};
		for(int i = 0; i < 2; i++)
		{
			// Metadata 1 is not a source, so the empty bucket stays empty and the fluid remains.
			// Metadata 0 fills the matching bucket and leaves air.
			world.func_147465_d(x, y, z + 1, fluids[i], 1, 2);
			assertSame(Items.field_151133_ar, useBucket().func_77973_b());
			assertSame(fluids[i], world.func_147439_a(x, y, z + 1));
			world.func_147465_d(x, y, z + 1, fluids[i], 0, 2);
			assertSame(buckets[i], useBucket().func_77973_b());
			assertTrue(world.func_147437_c(x, y, z + 1));
		}
	}
	
	private static ItemStack useBucket()
	{
		// Uses a new empty bucket on each call and right-clicks it into the air. The held slot
		// then has whatever the use returned.
		ItemStack bucket = new ItemStack(Items.field_151133_ar);
		hold(bucket);
		player.field_71134_c.func_73085_a(player, world, bucket);
		return player.field_71071_by.func_70448_g();
	}
	
	@Test
	public void anImitationHostsTheBlockItShowsAndPassesOnItsUpdates()
	{
		int ix = x + 3, iz = z - 3;
		world.func_147449_b(ix, y, iz, MC3Blocks.imitation);
		// Right-clicking the imitation itself (not the block below it) with an energy tester makes
		// the imitation host that block. Two ticks let the client receive it.
		ItemStack held = new ItemStack(MC3Blocks.energytester);
		hold(held);
		player.field_71134_c.func_73078_a(player, world, held, ix, y, iz, 1, 0.5F, 1F, 0.5F);
		TileEntityImitation imitation = (TileEntityImitation)world.func_147438_o(ix, y, iz);
		assertSame(MC3Blocks.energytester, imitation.getBlock());
		tick(2);
		
		SimpleNetworkWrapper.DELIVERED.clear();
		((TileEntityEnergyTester)imitation.getTileEntity()).receiveEnergy(ForgeDirection.UNKNOWN, 100, false);
		tick(2);
		assertTrue(sent(ImitationUpdateTileEntityPacket.class) > 0);
		World client = mc.field_71441_e;
		TileEntity inner = ((TileEntityImitation)client.func_147438_o(ix, y, iz)).getTileEntity();
		assertEquals(100, ((TileEntityEnergyTester)inner).getEnergyStored(ForgeDirection.UNKNOWN));
		
		// The hosted tile marks itself for update with another player near, first in the world's
		// list: the one message is written for each player, and the client still reads it whole.
		EntityPlayerMP other = server.loginPlayer("Near");
		// Index 0 makes the other player the first receiver. It logs out before the ticks, and the
		// client value must still read 100.
		other.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		world.field_73010_i.remove(other);
		world.field_73010_i.add(0, other);
		imitation.getTileEntity().func_145831_w().func_147471_g(ix, y, iz);
		server.func_71203_ab().logout(other);
		tick(2);
		assertEquals(100, ((TileEntityEnergyTester)inner).getEnergyStored(ForgeDirection.UNKNOWN));
		// On the client, MC3BlockAccessBypass reports the hosted energy tester and its tile at the
		// imitation's position.
		MC3BlockAccessBypass access = new MC3BlockAccessBypass(client);
		assertSame(MC3Blocks.energytester, access.func_147439_a(ix, y, iz));
		assertSame(inner, access.func_147438_o(ix, y, iz));
	}
	
	@Test
	public void aCrystalBaseAboveMetaZeroKeepsTheBlockUnderIt()
	{
		int cx = x - 3;
		world.func_147449_b(cx, y, z, Blocks.field_150348_b);
		// With the crystal base at metadata 1 above the stone, breaking the stone fails and the
		// stone stays. After metadata is set to 0, the same break succeeds.
		world.func_147465_d(cx, y + 1, z, MC3Blocks.crystalbase, 1, 3);
		assertFalse(player.field_71134_c.func_73084_b(cx, y, z));
		assertSame(Blocks.field_150348_b, world.func_147439_a(cx, y, z));
		world.func_72921_c(cx, y + 1, z, 0, 3);
		assertTrue(player.field_71134_c.func_73084_b(cx, y, z));
	}
}
