/*
 * Runs a block-mining laser. On the server it scans downward from the layer beneath itself in
 * rings of radius 0 to maxR, turns toward the first breakable block it finds, and wears that block
 * down with stored energy until it breaks. Energy enters only through the top face and is held up
 * to 1000 units; each mining tick spends part of it to raise breakAmount toward 10. Drops, and any
 * item entities left in the emptied cell, go to inventories or injectable tiles in the 3x3 area
 * one block above, or are thrown out as items. Every server tick the state goes out in a
 * description packet to nearby players, and the client runs the same yaw and pitch easing to draw
 * the beam. A chunk-loading ticket keeps the surrounding chunks loaded until the tile is
 * invalidated.
 */
package cylatec.tileentity;

import buildcraft.api.tiles.IControllable;
import buildcraft.api.tiles.IHasWork;
import buildcraft.api.transport.IInjectable;
import buildcraft.api.transport.IPipeConnection;
import buildcraft.api.transport.IPipeTile;

import cofh.api.energy.IEnergyHandler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import cylatec.CommonProxy;
import cylatec.Main;
import cylatec.init.MC3Blocks;

import net.minecraft.block.Block;
import net.minecraft.block.MC3BlockHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.world.BlockEvent;

public class TileEntityMiningLaser extends TileEntity implements IEnergyHandler, IPipeConnection, IHasWork, IControllable, IEnergyStorage {

	private static final List<Integer> scramble = new ArrayList<Integer>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8)); //shuffled so the neighbouring inventories are tried in random order

	/**
	 * Face passed to the ISidedInventory slot and insert checks, so items are offered as if they
	 * enter from below.
	 */
	private static final int down = ForgeDirection.DOWN.ordinal();

	/**
	 * Storage cap used by receiveEnergy; a full store covers two ticks at the 480-per-tick mining
	 * limit.
	 */
	private final int maxEnergy = 1000;
	private int energy = 0;
	
	/**
	 * Largest turn per tick for both yaw and pitch: 2π/72 radians, or 5 degrees.
	 */
	public static final float MAXROT = (float)(2 * Math.PI / 72);
	public static final float CIRCLE = (float)(2 * Math.PI);

	/**
	 * miningX/Y/Z is the current target cell; miningRad and miningYaw (degrees, in steps of 3) are
	 * the search cursor that searchForValidBlock resumes from.
	 */
	public int miningX, miningY, miningZ, miningRad, miningYaw;
	/**
	 * Angles are radians kept in [0, 2π) by fixAngle; the prev values let rendering interpolate
	 * between ticks. breakAmount is break progress from 0 up to 10.
	 */
	public float rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch, targetYaw, targetPitch, breakAmount;

	public boolean isMining = false;
	public boolean shouldMine = true;
	/**
	 * While true, the next tick points the target and search cursor back at the cell just below
	 * the laser.
	 */
	public boolean needsInit = true;
	/**
	 * Block found at the target by the last search; a different block or cell resets breakAmount.
	 */
	public Block hitBlock;
	private ForgeChunkManager.Ticket ticket;
	/**
	 * Appended to the fake player's name for break and harvest checks; saved and loaded as two
	 * longs.
	 */
	public UUID placer = null;

	/**
	 * Restarts the scan from the top layer, at the cell directly below the laser, with radius and
	 * yaw cursor at zero.
	 */
	public void init() {
		miningX = field_145851_c;
		miningY = field_145848_d - 1;
		miningZ = field_145849_e;
		miningRad = 0;
		miningYaw = 0;
		needsInit = false;
	}

	/**
	 * Asks Forge for a normal chunk-loading ticket and stores the laser position in its mod data;
	 * if requestTicket returns null, the update loop asks again next tick.
	 */
	public void setTicket() {
		this.ticket = ForgeChunkManager.requestTicket(Main.instance, field_145850_b, ForgeChunkManager.Type.NORMAL);
		if (ticket != null) {
			ticket.getModData().func_74768_a("type", 1);
			ticket.getModData().func_74768_a("miningLaserX", field_145851_c);
			ticket.getModData().func_74768_a("miningLaserY", field_145848_d);
			ticket.getModData().func_74768_a("miningLaserZ", field_145849_e);
		}
	}

	@SideOnly(Side.CLIENT)
	public boolean shouldRenderInPass(int pass) {
		return pass == 0;
	}

	public boolean canUpdate() {
		return true;
	}
	
	public void func_145845_h() {
		// Re-initialising whenever miningY is at or above the laser's own level keeps the scan
		// below it, even if restored state points higher.
		if (needsInit || this.miningY >= field_145848_d) {
			init();
		}
		
		// Retried each tick until Forge grants a ticket; the surrounding chunks are then forced.
		if (ticket == null) {
			setTicket();
			if (ticket != null) {
				forceChunkLoading(ticket);
			}
		}
		
		// Loop mode re-arms mining every tick, even after a scan came up empty.
		if (mode == Mode.Loop) {
			shouldMine = true;
		}
		
		prevRotationYaw = rotationYaw;
		prevRotationPitch = rotationPitch;
		// Cleared each tick and set again only while the beam is on target, which also decides
		// whether breakAmount survives this tick.
		isMining = false;

		if (shouldMine && mode != Mode.Off) {
			// On the server the search runs every tick and refreshes the target. On the client
			// this test is false, so only the alignment check runs and isMining just drives
			// rendering.
			if (!field_145850_b.field_72995_K && !searchForValidBlock()) {
				//nothing left to mine: start over when looping, otherwise stop
				if (mode == Mode.Loop) {
					init();
				} else {
					shouldMine = false;
				}
			}                                                       //if target acquired, start mining
			else if (Math.abs(rotationYaw - this.targetYaw) < .0001f && Math.abs(rotationPitch - this.targetPitch) < .0001f) {
				// Mining starts only once both angles sit on target; each step is clamped to the
				// remaining offset, so the angles land exactly on it.
				isMining = true;
				if (!field_145850_b.field_72995_K) {
					mine((WorldServer)field_145850_b);
				}
			}
		}

		float offYaw;
		// offYaw is how far the current yaw lies past the target, in [0, 2π). Below π, turning
		// back is shorter; otherwise turning forward by 2π - offYaw is. Example: yaw 0.1 and
		// target 6.2 give offYaw of about 0.18, so yaw falls by MAXROT to about 0.013 instead of
		// climbing nearly a full turn.
		if ((offYaw = fixAngle(rotationYaw - targetYaw)) < Math.PI) {   //rotation is decreasing
			rotationYaw -= Math.min(MAXROT, offYaw);
		} else {                                               //rotation is increasing
			rotationYaw += Math.min(MAXROT, CIRCLE - offYaw);
		}

		// Wraps the result back into [0, 2π) so the next tick's offset test stays valid.
		rotationYaw = fixAngle(rotationYaw);
		
		float offPitch;

		if ((offPitch = fixAngle(rotationPitch - targetPitch)) < Math.PI) {   //if offPitch < pi, decrease pitch, else increase it
			rotationPitch -= Math.min(MAXROT, offPitch);
		} else {
			rotationPitch += Math.min(MAXROT, CIRCLE - offPitch);
		}
		
		rotationPitch = fixAngle(rotationPitch);
		
		// Any tick spent off target discards partial progress, so turning away restarts the break
		// from zero.
		if (!isMining) {
			breakAmount = 0;
		}
		// The server pushes full state to nearby players every tick and marks the tile dirty so it
		// is saved.
		if (!field_145850_b.field_72995_K){
			update();
			this.func_70296_d();
		}
	}


	public boolean searchForValidBlock() {
		// Scans layers from miningY down to y = 1. Within a layer it tries radii miningRad to
		// maxR, and within a ring, yaw from miningYaw up to 357 in steps of 3 degrees. Because it
		// resumes from the saved cursor, the current target is found first again for as long as it
		// stands.
		for (int y = miningY; y > 0; y--) {
			for (int r = miningRad; r <= maxR; r++) {
				for (int yaw = miningYaw; yaw < 360; yaw += 3) {
					// Sampling at r + .5 and truncating toward the laser's column (ceil for
					// negative offsets, floor for positive) maps each ring to cells r away.
					// Example: r = 1 at yaw 180 gives x = ceil(x0 - 1.5) = x0 - 1 and z = z0; r =
					// 0 gives the column under the laser at every yaw.
					double rad = r + .5;
					int x = yaw > 90 && yaw < 270 ? MathHelper.func_76143_f(field_145851_c + rad * Math.cos(Math.toRadians(yaw))) : MathHelper.func_76128_c(field_145851_c + rad * Math.cos(Math.toRadians(yaw)));
					int z = yaw <= 180 ? MathHelper.func_76128_c(field_145849_e + rad * Math.sin(Math.toRadians(yaw))) : MathHelper.func_76143_f(field_145849_e + rad * Math.sin(Math.toRadians(yaw)));
					if (!field_145850_b.func_147437_c(x, y, z)) {
						Block block = field_145850_b.func_147439_a(x, y, z);
						int meta = field_145850_b.func_72805_g(x,  y, z);
						// Skips blocks that fail canCollideCheck with liquids excluded, and
						// unbreakable blocks, whose hardness is negative.
						if (block.func_149678_a(meta, false) && block.func_149712_f(field_145850_b, x, y, z) >= 0) {
							// Progress carries over only if the same block remains at the same
							// cell.
							if (x != this.miningX || y != this.miningY || z != this.miningZ || block != hitBlock) {
								breakAmount = 0;
							}
							hitBlock = block;
							miningX = x;
							miningY = y;
							miningZ = z;
							miningRad = r;
							miningYaw = yaw;
							// Yaw is the horizontal angle from the laser to the cell. Pitch
							// compares the drop below the laser's lower layer with the horizontal
							// distance, so the cell straight below gives π/2.
							targetYaw = fixAngle((float) Math.atan2(z - field_145849_e, x - field_145851_c));
							targetPitch = fixAngle((float) Math.atan2((field_145848_d - 1) - y, Math.sqrt((x - field_145851_c) * (x - field_145851_c) + (z - field_145849_e) * (z - field_145849_e))));
							return true;
						}
					}
				}
				// Cursor resets so the next ring starts at yaw 0 and the next layer at radius 0.
				miningYaw = 0;
			}
			miningRad = 0;
		}
		// Reaching here means every layer down to y = 1 held nothing minable.
		return false;
	}


	public void mine(WorldServer world) {
		
		// Sends crack stage ceil(breakAmount) - 1 for the target cell, which is -1 at zero
		// progress.
		world.func_147443_d(-1, miningX, miningY, miningZ, MathHelper.func_76123_f(breakAmount) - 1);
		// One is added so zero-hardness blocks still cost energy and the divisions below never
		// divide by zero.
		float hardness = hitBlock.func_149712_f(field_145850_b, miningX, miningY, miningZ) + 1;
		// The request is exactly what finishes the block, 32 × remaining progress × hardness,
		// capped at 480 per tick and by the energy stored. Example: hardness 1.5 becomes 2.5; from
		// zero, the request of 800 is capped to 480, adding 480 / (32 × 2.5) = 6; the next tick
		// asks for 320 and reaches 10.
		int extract = Math.min(480, MathHelper.func_76123_f(32 * (10 - breakAmount) * hardness));
		extract = Math.min(energy,  extract);
		if (extract > 0) {
			energy -= extract;
			breakAmount += extract * 32f / 1024f / hardness;
			if (breakAmount >= 10) {  //is fully mined, finish animation and remove block
				// Reset before the event fires, so a cancelled break starts over from zero.
				breakAmount = 0;
				int meta = world.func_72805_g(miningX,  miningY,  miningZ);
				// The break is posted as coming from a fake player named after the placer, so
				// event handlers can cancel it; if they do, the block stays and yields nothing.
				FakePlayer player = CommonProxy.getFakePlayer(world, field_145851_c, field_145848_d, field_145849_e, "[MC3.IGPB]" + ((placer == null) ? "" : placer.toString()));
				BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(miningX,  miningY,  miningZ, world, hitBlock, meta, player);
				MinecraftForge.EVENT_BUS.post(event);
				if (!event.isCanceled()) {
					// Drops are gathered before the block is removed, because
					// getItemStacksFromBlock reads the block's metadata and harvest rules in
					// place.
					List<ItemStack> stacks = getItemStacksFromBlock(world);
					if (stacks != null) {
						for (ItemStack dropped : stacks) {
							if (dropped == null) {
								continue;
							}
							mineStack(dropped);
						}
					}
					// Plays the break effect; the data packs the block id with the metadata
					// shifted left by 12 bits.
					world.func_72889_a(null, 2001, miningX, miningY, miningZ, Block.func_149682_b(hitBlock) + (meta << 12));
					world.func_147468_f(miningX, miningY, miningZ);
					// Item entities now inside the emptied cell are collected and routed the same
					// way.
					stacks = getStacksAtPosition();
					if (stacks != null) {
						for (ItemStack dropped : stacks) {
							if (dropped == null) {
								continue;
							}
							mineStack(dropped);
						}
					}
				}
			}
		}
	}

	public void readData(NBTTagCompound tag) {
		// Shared by NBT load and client packets; a missing or short mining array falls back to the
		// cell below the laser with the cursor at zero.
		int[] mining = tag.func_74759_k("mining");
		if (mining.length >= 5) {
			miningX = mining[0];
			miningY = mining[1];
			miningZ = mining[2];
			miningRad = mining[3];
			miningYaw = mining[4];
		} else {
			this.miningX = field_145851_c;
			this.miningY = field_145848_d - 1;
			this.miningZ = field_145849_e;
			this.miningRad = 0;
			this.miningYaw = 0;
		}
		this.rotationYaw = tag.func_74760_g("rotationYaw");
		this.rotationPitch = tag.func_74760_g("rotationPitch");
		this.targetYaw = tag.func_74760_g("targetYaw");
		this.targetPitch = tag.func_74760_g("targetPitch");
		this.isMining = tag.func_74767_n("isMining");
		this.shouldMine = tag.func_74767_n("shouldMine");
		this.needsInit = tag.func_74767_n("needsInit");
		// Mode codes are 1 for Loop, 2 for Off, and anything else (including absent) for On;
		// writeData uses the inverse mapping.
		switch(tag.func_74762_e("mode")) {
		case 1:
			mode = Mode.Loop;
			break;
		case 2:
			mode = Mode.Off;
			break;
		default:
			mode = Mode.On;
		}
		energy = tag.func_74762_e("Energy");
	}
	
	public void writeData(NBTTagCompound tag) {
		// Target cell and search cursor, in the order readData expects.
		int[] mining = new int[] { miningX, miningY, miningZ, miningRad, miningYaw };
		tag.func_74783_a("mining", mining);
		tag.func_74776_a("rotationYaw", rotationYaw);
		tag.func_74776_a("rotationPitch", rotationPitch);
		tag.func_74776_a("targetYaw", targetYaw);
		tag.func_74776_a("targetPitch", targetPitch);
		tag.func_74757_a("isMining", isMining);
		tag.func_74757_a("shouldMine", shouldMine);
		tag.func_74757_a("needsInit", needsInit);
		tag.func_74768_a("mode", (mode == Mode.On ? 0 : mode == Mode.Loop ? 1 : 2));
		tag.func_74768_a("Energy", energy);
	}
	
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		NBTTagCompound tag = pkt.func_148857_g();
		this.readData(tag);
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		this.writeData(tag);
		// Description packet carrying the writeData fields; onDataPacket applies it on the client
		// through readData.
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
	}
	
	public void update(List<EntityPlayerMP> list) {
		for (EntityPlayerMP player : list){
			// 16384 is 128 squared, so only players within 128 blocks receive the packet.
			if (player.func_70092_e(this.field_145851_c, this.field_145848_d, this.field_145849_e) <= 16384D) {
				player.field_71135_a.func_147359_a(this.func_145844_m());
			}
		}
	}

	public void update() {
		// Goes through every player in this world's list; update(list) filters them by distance.
		this.update(field_145850_b.field_73010_i);
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		this.writeData(tag);
		tag.func_74768_a("Energy", energy);
		// Break progress, scan radius and placer id are kept only in saves, not in packets.
		tag.func_74776_a("breakAmount", breakAmount);
		tag.func_74768_a("maxR", maxR);
		if (placer != null){
			tag.func_74772_a("IDMost", placer.getMostSignificantBits());
			tag.func_74772_a("IDLeast", placer.getLeastSignificantBits());
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		this.readData(tag);
		this.energy = tag.func_74762_e("Energy");
		this.breakAmount = tag.func_74760_g("breakAmount");
		// NBT type 3 is int; saves without maxR get 9.
		this.maxR = tag.func_150297_b("maxR", 3)? tag.func_74762_e("maxR") : 9;
		// Both halves must be present as longs (type 4) to rebuild the placer UUID; otherwise
		// placer is left as it was.
		if (tag.func_150297_b("IDMost", 4) && tag.func_150297_b("IDLeast", 4)){
			this.placer = new UUID(tag.func_74763_f("IDMost"), tag.func_74763_f("IDLeast"));
		}
	}

	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox() {
		// An unbounded box stops the renderer culling by the block's own bounds, so the beam,
		// which reaches outside the block, stays drawn.
		return INFINITE_EXTENT_AABB;
	}

	@SideOnly(Side.CLIENT)
	public double func_145833_n() {
		// Squared distance, so the tile renders out to 256 blocks.
		return 65536.0D;
	}

	/////Utilities

	public MovingObjectPosition rayTraceBlocks(World world, Vec3 from, Vec3 to, boolean checkLiquids, boolean checkCollision, boolean skipStart, boolean terminating) {
		Block block;
		int tx, ty, tz;

		// Start and end are reduced to whole-block cells; the walk below moves between these
		// cells, not between the exact points.
		int fx = tx = MathHelper.func_76128_c(from.field_72450_a);
		int fy = ty = MathHelper.func_76128_c(from.field_72448_b);
		int fz = tz = MathHelper.func_76128_c(from.field_72449_c);

		tx = MathHelper.func_76128_c(to.field_72450_a);
		ty = MathHelper.func_76128_c(to.field_72448_b);
		tz = MathHelper.func_76128_c(to.field_72449_c);
		block = world.func_147439_a(fx, fy, fz);
		int meta = world.func_72805_g(fx, fy, fz);
		MovingObjectPosition startHit;
		// Unless skipStart is set, the starting block is tested first, subject to the collision
		// and collide-check filters.
		if (!skipStart && (!checkCollision || block.func_149668_a(world, fx, fy, fz) != null) && block.func_149678_a(meta, checkLiquids) && (startHit = block.func_149731_a(world, fx, fy, fz, from, to)) != null) {
			return startHit;
		} else {
			MovingObjectPosition fallback = null;
			double cx = tx - fx;
			double cy = ty - fy;
			double cz = tz - fz;
			// The step count is the largest per-axis cell difference, so each step advances about
			// one cell on the dominant axis. Example: (0,0,0) to (4,2,0) takes 4 steps and visits
			// (1,0,0), (2,1,0), (3,1,0) and (4,2,0).
			int steps = Math.max(Math.max(Math.abs(MathHelper.func_76128_c(tx) - MathHelper.func_76128_c(fx)), Math.abs(MathHelper.func_76128_c(ty) - MathHelper.func_76128_c(fy))), Math.abs(MathHelper.func_76128_c(tz) - MathHelper.func_76128_c(fz)));
			for (int c = 1; c <= steps; c++) {
				double cd = (double) c / steps;
				int x = MathHelper.func_76128_c(fx + cd * cx);
				int y = MathHelper.func_76128_c(fy + cd * cy);
				int z = MathHelper.func_76128_c(fz + cd * cz);
				Block blockAt = world.func_147439_a(x, y, z);
				int blockMeta = world.func_72805_g(x, y, z);
				// With checkCollision set, cells without a collision box are passed over and never
				// become the fallback.
				if (checkCollision && blockAt.func_149668_a(world, x, y, z) == null) {
					continue;
				}
				if (blockAt.func_149678_a(blockMeta, checkLiquids)) {
					MovingObjectPosition hit = blockAt.func_149731_a(world, x, y, z, from, to);
					if (hit != null) {
						return hit;
					}
				} else {
					// Last passable cell seen; it is returned only when terminating is set and
					// nothing was hit, otherwise the result is null.
					fallback = new MovingObjectPosition(x, y, z, 0, from, false);
				}
			}

			return terminating ? fallback : null;
		}
	}
	
	public float fixAngle(float angle) {
		// Wraps into [0, 2π) by whole turns; for example, -0.5 becomes about 5.78.
		while (angle < 0) {
			angle += CIRCLE;
		}
		while (angle >= CIRCLE) {
			angle -= CIRCLE;
		}
		return angle;
	}
	
	//Energy
	
	public boolean canConnectEnergy(ForgeDirection from) {
		// Energy flows only through the top face, matching the pipe connection rule.
		return from == ForgeDirection.UP;
	}
	
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		if (from != ForgeDirection.UP) {
			return 0;
		}
		// Takes at most 200 per call and no more than the room left; for example, with 900 stored
		// and 500 offered, 100 is taken.
		int energyReceived = Math.min(maxEnergy - energy, Math.min(200, maxReceive));
		if (!simulate && energyReceived > 0) {
			energy += energyReceived;
			// Real transfers re-send the block to clients and fire a change notification with the
			// energytester block as its source.
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
			field_145850_b.func_147444_c(field_145851_c, field_145848_d, field_145849_e, MC3Blocks.energytester);
		}
		return energyReceived;
	}
	
	public int getEnergyStored(ForgeDirection from) {
		if (from != ForgeDirection.UP) {
			return 0;
		}
		return energy;
	}

	public int getMaxEnergyStored(ForgeDirection from) {
		if (from != ForgeDirection.UP) {
			return 0;
		}
		return maxEnergy;
	}
	
	//Items
	
	public void mineStack(ItemStack stack) {
		if (stack == null || stack.field_77994_a <= 0) {
			return;
		}
		// The static order list is shared by all lasers and reshuffled in place on every call, so
		// the nine positions one block above the laser are tried in a fresh random order.
		Collections.shuffle(scramble);
		for (int side : scramble) {
			int xOff;
			// Indices 0-2, 3-5 and 6-8 pick x offset -1, 0 and +1, and the remainder 0, 1 or 2
			// picks z offset -1, 0 or +1. For example, 7 gives (x+1, z), and 4 is directly above.
			if (side < 3) {
				xOff = -1;
			} else if (side < 6) {
				xOff = 0;
				side -= 3;
			} else {
				xOff = 1;
				side -= 6;
			}
			
			int zOff = side == 0 ? -1  : side == 1 ? 0 : 1;
			
			TileEntity tile = field_145850_b.func_147438_o(field_145851_c + xOff, field_145848_d + 1, field_145849_e + zOff);
			if (tile instanceof IInventory) {
				IInventory inv = (IInventory) tile;
				int[] slots;
				ISidedInventory sided = null;
				// Sided inventories expose only the slots reachable from below; any other
				// inventory offers every slot.
				if (inv instanceof ISidedInventory) {
					sided = (ISidedInventory) inv;
					slots = sided.func_94128_d(down);
				} else {
					int slotCount = inv.func_70302_i_();
					slots = new int[slotCount];
					for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
						slots[slotIndex] = slotIndex;
					}
				}
				for (int slot : slots) {
					if (inv.func_94041_b(slot, stack) && (sided == null || sided.func_102007_a(slot, stack, down))) {
						// Per-slot ceiling is the smaller of the item's stack limit and the
						// inventory's slot limit.
						int maxIn = Math.min(stack.func_77976_d(), inv.func_70297_j_());
						ItemStack inSlot = inv.func_70301_a(slot);
						int toAdd;
						if (inSlot == null) {
							// splitStack moves the items into the slot and shrinks stack by the
							// same count.
							inv.func_70299_a(slot, stack.func_77979_a(Math.min(maxIn, stack.field_77994_a)));
						} else if (inSlot.func_77973_b() == stack.func_77973_b() && inSlot.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(stack, inSlot) && (toAdd = Math.min(maxIn - inSlot.field_77994_a, stack.field_77994_a)) > 0) {
							inSlot.field_77994_a += toAdd;
							stack.field_77994_a -= toAdd;
						}
						if (stack.field_77994_a <= 0) {
							return;
						}
					}
				}
			}
			// A tile may be tried both as an inventory and as an injectable; the injectable gets
			// whatever is left and returns how many it took.
			if (tile instanceof IInjectable) {
				stack.field_77994_a -= ((IInjectable)tile).injectItem(stack, true, ForgeDirection.DOWN, null);
				if (stack.field_77994_a <= 0) {
					return;
				}
			}
		}
		// Leftovers spawn as an item above the laser at a random offset (x and z from -0.9 to 1.5,
		// y from 1.4 to 2.2) with a mostly upward push.
		if (stack.field_77994_a > 0) {
			float dx = field_145850_b.field_73012_v.nextFloat() * 2.4f - .9f;
			float dy = field_145850_b.field_73012_v.nextFloat() * .8f + .9f;
			float dz = field_145850_b.field_73012_v.nextFloat() * 2.4f - .9f;
			EntityItem item = new EntityItem(field_145850_b, field_145851_c + dx, field_145848_d + dy + .5f, field_145849_e + dz, stack);
			float speed = 0.05F;
			item.field_70159_w = (float) field_145850_b.field_73012_v.nextGaussian() * speed;
			item.field_70181_x = (float) field_145850_b.field_73012_v.nextGaussian() * speed + 1.0F;
			item.field_70179_y = (float) field_145850_b.field_73012_v.nextGaussian() * speed;
			field_145850_b.func_72838_d(item);
		}
	}

	public List<ItemStack> getItemStacksFromBlock(WorldServer world) {
		// Returns null when there is nothing to harvest; mine skips a null list.
		if (hitBlock == null || hitBlock.isAir(world, miningX, miningY, miningZ)) {
			return null;
		}
		int meta = world.func_72805_g(miningX, miningY, miningZ);
		// A silk harvest yields the block itself as one stack; otherwise the normal drops with
		// fortune 0 are used.
		boolean silkHarvest = hitBlock.canSilkHarvest(world, CommonProxy.getFakePlayer(world,  field_145851_c, field_145848_d, field_145849_e, "[MC3.IGPB]" + ((placer == null) ? "" : placer.toString())), miningX, miningY, miningZ, meta);
		ArrayList<ItemStack> dropsList;
		if (silkHarvest) {
			dropsList = new ArrayList<ItemStack>();
			dropsList.add(MC3BlockHelper.createStackedBlock(hitBlock, meta));
		} else {
			dropsList = hitBlock.getDrops(world, miningX, miningY, miningZ, meta, 0);
		}
		FakePlayer fakePlayer = CommonProxy.getFakePlayer(world, field_145851_c, field_145848_d, field_145849_e, "[MC3.IGPB]" + ((placer == null) ? "" : placer.toString()));
		// Harvest event handlers may edit dropsList, and the call returns the per-drop chance used
		// below.
		float dropChance = ForgeEventFactory.fireBlockHarvesting(dropsList, world, hitBlock, miningX, miningY, miningZ, meta, 0, 1.0f, silkHarvest, fakePlayer);
		ArrayList<ItemStack> returnList = new ArrayList<ItemStack>();
		for (ItemStack drop : dropsList) {
			if (drop != null && silkHarvest || field_145850_b.field_73012_v.nextFloat() <= dropChance) {
				returnList.add(drop);
			}
		}
		return returnList;
	}

	@Override
	public ConnectOverride overridePipeConnection(IPipeTile.PipeType type, ForgeDirection with) {
		// Connects only structure, item and power pipes, and only on the top face.
		if (with == ForgeDirection.UP && (type == IPipeTile.PipeType.STRUCTURE || type == IPipeTile.PipeType.ITEM || type == IPipeTile.PipeType.POWER)){
			return ConnectOverride.CONNECT;
		}
		return ConnectOverride.DISCONNECT;
	}

	@Override
	public boolean hasWork() {
		// Reports work while mining is enabled; shouldMine drops to false when a scan outside Loop
		// mode finds nothing.
		return shouldMine;
	}

	private Mode mode = Mode.On;
	
	@Override
	public Mode getControlMode() {
		return mode;
	}

	@Override
	public void setControlMode(Mode mode) {
		// Modes other than Off, On and Loop are ignored.
		if (acceptsControlMode(mode)) {
			this.mode = mode;
		}
	}

	@Override
	public boolean acceptsControlMode(Mode mode) {
		return mode == Mode.Off || mode == Mode.On || mode == Mode.Loop;
	}

	public List<ItemStack> getStacksAtPosition(){
		ArrayList<ItemStack> stacks = new ArrayList<ItemStack>();
		// Each item entity touching the one-block box at the target cell is removed from the
		// world, and its stack is returned.
		for (EntityItem item : (List<EntityItem>)field_145850_b.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(miningX, miningY, miningZ, miningX + 1, miningY + 1, miningZ + 1))){
			stacks.add(item.func_92059_d());
			item.func_70106_y();
		}
		return stacks;
	}
	
	/**
	 * Largest scan radius in blocks; saved and loaded with the tile, with a default of 9.
	 */
	public int maxR = 9;

	@Override
	public void func_145843_s() {
		// Releasing the ticket lets the forced chunks unload once the laser is gone.
		if (ticket != null) {
			ForgeChunkManager.releaseTicket(ticket);
		}
		super.func_145843_s();
	}
	
	public void forceChunkLoading(ForgeChunkManager.Ticket ticket) {
		// Adopts the given ticket only if none is held, but always forces chunks on the ticket
		// passed in.
		if (this.ticket == null) {
			this.ticket = ticket;
		}
		int cX = field_145851_c >> 4;
		int cZ = field_145849_e >> 4;
		// The chunk radius is (maxR + 15) >> 4 but never above 1, so at most a 3x3 square of
		// chunks around the laser's own chunk is forced; maxR 9 gives 1, and maxR 0 gives 0 (own
		// chunk only).
		int cR = Math.min(((maxR + 15) >> 4), 1);
		for (int chunkX = cX - cR; chunkX <= cX + cR; chunkX++) {
			for (int chunkZ = cZ - cR; chunkZ <= cZ + cR; chunkZ++) {
				ForgeChunkManager.forceChunk(ticket, new ChunkCoordIntPair(chunkX, chunkZ));
			}
		}
	}

	@Override
	public int getEnergy() {
		return energy;
	}

	@Override
	public int getMaxEnergy() {
		return maxEnergy;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract,boolean simulate) {
		if (from != ForgeDirection.UP) {
			return 0;
		}
		// Takes at most 200 per call and never more than is stored; unlike receiveEnergy, it sends
		// no block update.
		int energyExtracted = Math.min(energy, Math.min(200, maxExtract));
		if (!simulate) {
			energy -= energyExtracted;
		}
		return energyExtracted;
	}
}
