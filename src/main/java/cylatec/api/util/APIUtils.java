package cylatec.api.util;

import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;

import cylatec.MC3DataPlayer;
import cylatec.api.ILockable;
import cylatec.api.data.LockData;
import cylatec.api.data.LockDataNormal;
import cylatec.api.entity.IEntityMetroidAttachPoint;
import cylatec.api.item.IItemUpgradable;
import cylatec.api.type.IVisorAttribute;
import cylatec.api.type.VisorType;
import cylatec.api.upgrades.IUpgrade;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityDragonPart;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Static helpers for lock-on points, upgrade checks, mod id prefixing, Metroid attach offsets and
 * segment tests against entities and blocks. The ray methods treat dx, dy, dz as the whole
 * segment, not as a unit direction.
 */
public class APIUtils {
	
	/** When set, used instead of the active mod's id by {@link #currentMod()} and {@link #prefix(String)}. */
	public static String overrideModId = null;
	
	@SuppressWarnings("rawtypes")
	/**
	 * Returns an array containing all the lock on points that an entity has.
	 * @param entity The entity that's locking on.
	 * @param player The player that's being used, that can be null. Can be null if it's a MC World.
	 * @param visormode The VisorType that's being used, possibly null.
	 * @param seeker Is this a seeker like the Magmaul? Seekers can normally only lock onto organic objects.
	 * @return The ILockOnPoints held by this entity, or null if there are none.
	 */
	public static LockData[] getLockOnPoints(EntityLivingBase entity,@Nullable EntityPlayer player, @Nullable VisorType visormode, boolean seeker)
	{
		// ILockable is checked first, so a custom implementation overrides every default below.
		// Entities have no block position, so 0, 0, 0 is passed for the coordinates.
		if(entity instanceof ILockable)
		{
			return ((ILockable)entity).getLockonPoints(player, visormode, seeker,0,0,0);
		}
		else if(entity instanceof EntityDragon)
		{
			// A dragon gets a single point 2 blocks above the part held in field_70986_h, not one
			// at its own position.
			EntityDragonPart head = ((EntityDragon)entity).field_70986_h;
			return new LockData[]{new LockDataNormal(head.field_70165_t, head.field_70163_u+2D, head.field_70161_v)};
		}
		else
		{
			// Any other entity gets one point at its position, raised by func_70047_e and halved
			// when func_70631_g_ is true, so 1.6 becomes 0.8. This branch never returns null.
			double h = entity.func_70047_e();
			if(entity.func_70631_g_()) h *= 0.5D;
			return new LockData[]{new LockDataNormal(entity.field_70165_t, entity.field_70163_u + h, entity.field_70161_v)};
		}
	}
	
	/**
	 * Returns an array containing all the lock on points that a Block/Tile has.
	 * @param world The World the block is in.
	 * @param bX X
	 * @param bY Y
	 * @param bZ Z
	 * @param player The player that's being used, that can be null. Can be null if it's a MC World.
	 * @param visormode The VisorType that's being used, possibly null.
	 * @param seeker Is this a seeker like the Magmaul? Seekers can normally only lock onto organic objects.
	 * @return The ILockOnPoints held by this TileEntity/Block, or null if there are none.
	 */
	public static LockData[] getLockOnPoints(World world, int bX, int bY, int bZ, @Nullable EntityPlayer player, @Nullable VisorType visormode, boolean seeker)
	{
		// The block is asked before its tile entity, so a block implementing ILockable wins even
		// when its tile does too.
		Block block = world.func_147439_a(bX, bY, bZ);
		if(block instanceof ILockable)
		{
			return ((ILockable)block).getLockonPoints(player, visormode, seeker,bX,bY,bZ);
		}
		else
		{
			TileEntity tile = world.func_147438_o(bX, bY, bZ);
			if(tile instanceof ILockable)
				return ((ILockable)tile).getLockonPoints(player, visormode, seeker,bX,bY,bZ);
			else if(tile instanceof IEnergyReceiver)
			{
				// Energy receivers give one point at the block centre, offset 0.5 on each axis.
				// This happens only when no visor is given or the visor has THERMAL; any other
				// visor gets null.
				if(visormode == null || visormode.getAttribute(IVisorAttribute.THERMAL))
					return new LockData[]{new LockDataNormal(bX+0.5D, bY+0.5D, bZ+0.5D)};
				else
					return null;
			}
		}
		// Blocks and tiles that match none of the cases give null, so callers must check for it.
		return null;
	}
	
	/**
	 * Used for handling the upgrading of a suit.
	 * <p>Always used before {@link IUpgrade#tryAdd(EntityPlayer, ItemStack, ItemStack, ItemStack, ItemStack, ItemStack)}
	 * <p>Returns false if the upgrade cannot be applied (EX: trying to add Energy Tanks to a suit which already has the maximum).
	 * Otherwise modifies the relavant ItemStacks and returns true, that means the upgrading was successful !
	 * Will use data and the item data on all the items inputted, so some upgrades may require all the items be present.
	 */
	public static boolean tryAddUpgrade(IUpgrade upgrade, EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings,ItemStack boots)
	{
		// The && short-circuits, so tryAdd never runs when isApplicable is false.
		return upgrade.isApplicable(player, heldItem, helmet, chestplate, leggings, boots) && upgrade.tryAdd(player, heldItem, helmet, chestplate, leggings, boots);
	}
	
	/**
	 * Used for handling the upgrading of a suit, is same as {@link #tryAddUpgrade(IUpgrade, EntityPlayer, ItemStack, ItemStack, ItemStack, ItemStack, ItemStack)}
	 * Is only used here as an extra because many upgrades will be using the same code, just accessing different functions()
	 */
	public static void tryAddUpgradeFull(IUpgrade upgrade, EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings,ItemStack boots)
	{
		// No result reaches the caller; the outcome shows only in the changed stacks.
		if(upgrade.isApplicable(player, heldItem, helmet, chestplate, leggings, boots))
			upgrade.tryAddFull(player, heldItem, helmet, chestplate, leggings, boots);
	}
	
	/**
	 * Used for handling the removing of upgrades from a suit.
	 * <p>Always used before {@link IUpgrade#tryRemove(EntityPlayer, ItemStack, ItemStack, ItemStack, ItemStack, ItemStack)}
	 * <p>Returns an empty array if the upgrade is not applicable or not present (EX: trying to remove Thermal from a suit without an Energy module).
	 * Will use data and the item data on all the items inputted, so some upgrades may require all the items be present.
	 */
	public static ItemStack[] tryRemoveUpgrade(IUpgrade upgrade, EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings,ItemStack boots)
	{
		// Removal needs both isApplicable and hasUpgrade. When either is false, a new empty array
		// is returned rather than null.
		return upgrade.isApplicable(player, heldItem, helmet, chestplate, leggings, boots) && upgrade.hasUpgrade(player, heldItem, helmet, chestplate, leggings, boots) ? upgrade.tryRemove(player, heldItem, helmet, chestplate, leggings, boots) : new ItemStack[0];
	}
	
	/**
	 * Used for handling the removing of upgrades from a suit, is same as {@link #tryRemoveUpgrade(IUpgrade, EntityPlayer, ItemStack, ItemStack, ItemStack, ItemStack, ItemStack)}
	 * Is only used here as an extra because many upgrades will be using the same code, just accessing different functions
	 */
	public static ItemStack[] tryRemoveUpgradeFull(IUpgrade upgrade, EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings,ItemStack boots)
	{
		return upgrade.isApplicable(player, heldItem, helmet, chestplate, leggings, boots) && upgrade.hasUpgrade(player, heldItem, helmet, chestplate, leggings, boots) ? upgrade.tryRemoveFull(player, heldItem, helmet, chestplate, leggings, boots) : new ItemStack[0];
	}
	
	/**
	 * Checks if an upgrade is active or not.
	 * @return True only if the stack contains the upgrade && if the upgrade is enabled through the stack.
	 */
	public static boolean isUpgradeActive(ItemStack stack, String key, EntityPlayer player)
	{
		// The stack's item must implement IItemUpgradable, or this cast throws ClassCastException.
		// upgradeEnabled is only asked when hasUpgrade is true.
		IItemUpgradable item = (IItemUpgradable) stack.func_77973_b();
		return item.hasUpgrade(stack, key,player) && item.upgradeEnabled(stack,key,player);
	}
	
	/**
	 * Returns prefixed with the current modid. The ModContainer is based on what is returned when {@link Loader#activeModContainer()}() is called.
	 */
	public static String prefix(String string) 
    {
		// overrideModId takes precedence over the active container. With no active container the
		// "minecraft" namespace is used, so prefix("beam") gives "minecraft:beam".
		if(overrideModId!=null)
			return overrideModId+":"+string;
		ModContainer mc = Loader.instance().activeModContainer();
		if(mc==null)
			return "minecraft:"+string;
        return mc.getModId()+":"+string;
    }
	
	/**
	 * Returns the current modid. The ModContainer is based on what is returned when {@link Loader#activeModContainer()}() is called.
	 */
	public static String currentMod()
	{
		// This follows the same precedence as prefix, so the two always agree on the id.
		if(overrideModId!=null)
			return overrideModId;
		ModContainer mc = Loader.instance().activeModContainer();
		if(mc==null)
			return "minecraft";
        return mc.getModId();
	}
	
	/**
	 * Returns the offstets for a Metroid on this entity. Used if a Metroid is attached. Will adjust based on the entity's Rotation.
	 * Used for some client sensitive things. 
	 * <p>Also see {@link IEntityMetroidAttachPoint} for custom code.
	 * @Note: x, y, and z are offsets in world from the entities position. P is Pitch, and Y is Yaw.
	 * @return (x, y, z, p, y)
	 */
	public static float[] getMetroidOffset(EntityLivingBase entity)
	{
		// Custom attach points win over every built-in case. Every branch returns five values: x,
		// y and z offsets, then two angles.
		if(entity instanceof IEntityMetroidAttachPoint)	
			return ((IEntityMetroidAttachPoint)entity).getAttachPoint();	
		else if(entity instanceof EntityPlayer)
		{
			// The y offset depends on the effective side: -0.875 on the client and 1 on the
			// server. Only this branch sets the last value from field_70125_A, negated.
			if(MC3DataPlayer.get((EntityPlayer) entity).morph)
				return new float[]{0, FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT ? -0.875F:1F, 0, 0, -entity.field_70125_A};
			else
				return getBipedMetroidOffset(entity,FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT ?-0.125F:1.5F,0.5F);
		}
		else if(entity instanceof EntityZombie || entity instanceof EntitySkeleton || entity instanceof EntityCreeper || entity instanceof EntityBlaze)			
			return getBipedMetroidOffset(entity,1.5F,0.5F);
		else if(entity instanceof EntitySnowman)
			return getBipedMetroidOffset(entity,1.5F,0.5F);			
		else if(entity instanceof EntityIronGolem)
			return getBipedMetroidOffset(entity,2F,0.625F);			
		else if(entity instanceof EntityEnderman)
			return getBipedMetroidOffset(entity,2.375F,0.5F);			
		else if(entity instanceof EntityDragon)
		{	
			// The dragon goes through the Entity overload on its field_70986_h part, so the offset
			// follows that part's rotation, with offZ 1, offY 0 and headSize 1.
			EntityDragon dragon = (EntityDragon)entity;
			EntityDragonPart head = dragon.field_70986_h;
			return getMetroidOffset(head,1F,0,1F);			
		}
		else
		{		
			// Any other entity gets a vertical offset of func_70047_e that ignores rotation, with
			// both angles 0.
			return new float[]{0,entity.func_70047_e(),0,0,0};
		}
	}
	
	/**
	 * Used for attaching a Metroid to an entity's head+slightly forwards based on looking position. Size is used along with the x component of {@link #getMetroidOffset(EntityLivingBase)} 
	 * @param entity The entity used. Used for position and rotation, uses {@link Entity#rotationYaw} and {@link Entity#rotationPitch}
	 * @param offZ The Z distance, in blocks from the entities position, the Metroid will be.
	 * @param offY The Y distance, in blocks from the entities position, the Metroid will be.
	 * @param headSize The size of the entities head in blocks, used just for rotation.
	 * <p>Should use {@link #getBipedMetroidOffset(EntityLivingBase, float, float)} instead !
	 * @return (x, y, z, p, y)
	 */
	public static float[] getMetroidOffset(Entity entity,float offZ, float offY, float headSize)
	{
		// 0.017453292 is pi/180, which turns degrees into radians. Pitch has 45 degrees added
		// first, so a field_70125_A of 0 yields about 0.785 radians.
		float conv = 0.017453292F;
		float yaw = entity.field_70177_z*conv;
		float pitch = (entity.field_70125_A+45F)*conv;
		
		float csY = MathHelper.func_76134_b(yaw);
        float snY = MathHelper.func_76126_a(yaw);
        float csP = MathHelper.func_76134_b(pitch);
        float snP = MathHelper.func_76126_a(pitch);
        // Unlike the biped version, offZ adds a term that follows the yaw even when headSize is 0.
        // x is negated relative to z.
        float rX = -(offZ*snY+headSize*snY*snP);
        float rY = offY+headSize*csP;
        float rZ = offZ*csY+headSize*csY*snP;
		// The last two values are fixed at 0 and 60 and do not follow rotation.
		return new float[]{rX,rY,rZ,0,60F};
	}
	
	/**
	 * Used for attaching a Metroid to an entity's head+slightly forwards based on looking position. Size is used along with the x component of {@link #getMetroidOffset(EntityLivingBase)} 
	 * <p>To be used on any entity that uses a {@link ModelBiped}
	 * @param entity The entity used. Used for position and rotation, uses {@link Entity#rotationYaw} and {@link Entity#rotationPitch}
	 * @param offY The Y distance, in blocks from the entities position, the Metroid will be.
	 * @param headSize The size of the entities head in blocks, used just for rotation.
	 * @return (x, y, z, p, y)
	 */
	public static float[] getBipedMetroidOffset(EntityLivingBase entity,float offY, float headSize)
	{
		float conv = 0.017453292F;
		// Yaw comes from field_70759_as here, while the Entity overload uses field_70177_z. With
		// no offZ, the horizontal offset comes only from the head term, so a headSize of 0 leaves
		// x and z at 0.
		float yaw = entity.field_70759_as*conv;
		float pitch = (entity.field_70125_A+45F)*conv;
		
		float csY = MathHelper.func_76134_b(yaw);
        float snY = MathHelper.func_76126_a(yaw);
        float csP = MathHelper.func_76134_b(pitch);
        float snP = MathHelper.func_76126_a(pitch);
        float rX = -(headSize*snY*snP);
        float rY = offY+headSize*csP;
        float rZ = (headSize*csY*snP);
		return new float[]{rX,rY,rZ,0,60F};
	}
	
	/**
	 * Used for attaching a Metroid to an entity's head+slightly forwards based on looking position. Size is used along with the x component of {@link #getMetroidOffset(EntityLivingBase)} 
	 * <p>To be used on any entity that doesn't use a {@link ModelBiped}.
	 * @param entity The entity used. Used for position and rotation, uses {@link Entity#rotationYaw} and {@link Entity#rotationPitch}
	 * @param offY The Y distance, in blocks from the entities position, the Metroid will be.
	 * @param headSize The size of the entities head in blocks, used just for rotation.
	 * @return (x, y, z, p, y)
	 */
	public static float[] getQuadrapedMetroidOffset(EntityLivingBase entity,float bodySize, float offY, float headSize)
	{
		float conv = 0.017453292F;
		// The body term turns with field_70177_z and the head term with field_70759_as, so the two
		// can point different ways. bodySize plays the part offZ has in the Entity overload.
		float yaw = entity.field_70177_z*conv;
		float yawHead = entity.field_70759_as*conv;
		float pitch = (entity.field_70125_A+45F)*conv;
		
		float csY = MathHelper.func_76134_b(yaw);
        float snY = MathHelper.func_76126_a(yaw);
        float csYH = MathHelper.func_76134_b(yawHead);
        float snYH = MathHelper.func_76126_a(yawHead);
        float csP = MathHelper.func_76134_b(pitch);
        float snP = MathHelper.func_76126_a(pitch);
        float rX = -(bodySize*snY+headSize*snYH*snP);
        float rY = offY+headSize*csP;
        float rZ = (bodySize*csY+headSize*csYH*snP);
		return new float[]{rX,rY,rZ,0,60F};
	}
	
	/**
	 * Used by rays because they can't normally intersect with Entities.
	 * Complicated to start with.
	 * @param world World object.
	 * @param x Start x
	 * @param y Start y
	 * @param z Start z
	 * @param dx x direction speed
	 * @param dy y direction speed
	 * @param dz z direction speed
	 * @param from Entity the ray is from
	 * @param to Entity position to ignore, likely where the ray is coming from.
	 * @return True only if the ray-trace doesn't intersect with anything.
	 */
	public static boolean rayTraceAll(World world, double x, double y, double z, double dx, double dy, double dz,Entity from, Entity to)
	{
		Ray ray = new Ray(Vec3.func_72443_a(x,y,z),Vec3.func_72443_a(dx,dy,dz));
    	double minX,maxX,minY,maxY,minZ,maxZ;
        // Min and max are sorted per axis so the bounds stay valid when a component is negative.
        // For example, x = 5 and dx = -3 give 2 to 5.
        if(dx>=0)
        {
        	minX = x;
        	maxX = x + dx;
        }
        else
        {
        	maxX = x;
        	minX = x + dx;
        }
        if(dy>=0)
        {
        	minY = y;
        	maxY = y + dy;
        }
        else
        {
        	maxY = y;
        	minY = y + dy;
        }
        if(dz>=0)
        {
        	minZ = z;
        	maxZ = z + dz;
        }
        else
        {
        	maxZ = z;
        	minZ = z + dz;
        }
    	
    	// Entities are gathered from the segment bounds grown by one block on each side. Each one
    	// is then checked against the exact, ungrown bounds before the costlier ray test.
    	List<Entity> list = world.func_72839_b(from, AxisAlignedBB.func_72330_a(minX-1D,minY-1D,minZ-1D, maxX+1D, maxY+1D, maxZ+1D));
		for(Entity entity:list)
		{
			// The entity given as to is skipped, as is any entity for which func_70067_L is false.
			// The first hit of any kind ends the search with false.
			if(entity!=to && entity.func_70067_L())
			{
				AxisAlignedBB aabb = entity.field_70121_D;
				if(aabb.field_72340_a <= maxX && aabb.field_72336_d >= minX && aabb.field_72338_b <= maxY && aabb.field_72337_e >= minY && aabb.field_72339_c <= maxZ && aabb.field_72334_f >= minZ)
					if(ray.intersectPointsLength(aabb)!=null)
						return false;
			}
		}
		
    	// The block range reaches one block past the rounded segment bounds on every side. A
    	// segment from 0 to 10 on each axis visits -1 to 11, which is 13 positions per axis and
    	// 2197 block lookups, so cost grows with the cube of the length.
    	int sX = MathHelper.func_76128_c(minX)-1;
    	int eX = MathHelper.func_76143_f(maxX)+1;
    	int sY = MathHelper.func_76128_c(minY)-1;
    	int eY = MathHelper.func_76143_f(maxY)+1;
    	int sZ = MathHelper.func_76128_c(minZ)-1;
    	int eZ = MathHelper.func_76143_f(maxZ)+1;
    	
    	AxisAlignedBB box = AxisAlignedBB.func_72330_a(sX, sY, sZ, eX, eY, eZ);
    	List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
    	
    	for(int bX = sX;bX<=eX;bX++)
        	for(int bY = sY;bY<=eY;bY++)
            	for(int bZ = sZ;bZ<=eZ;bZ++)
            	{
            		Block b = world.func_147439_a(bX, bY, bZ);
        			if(b.func_149703_v())
        			{
        				b.func_149743_a(world, bX, bY, bZ, box, boxes, from);
        				for(AxisAlignedBB box2:boxes)
            			{        				
        					IntersectData intersect = ray.intersectPointsLength(box2);
        					if(intersect!=null) return false;
            			}
            			// The shared list must be emptied after each block, or earlier blocks'
            			// boxes would be tested again.
            			boxes.clear();
        			}
            	}
		return true;
	}
	
	/**
	 * Used by rays because they can't normally intersect with Entities.
	 * Complicated to start with.
	 * @param world World object.
	 * @param x Start x
	 * @param y Start y
	 * @param z Start z
	 * @param dx x direction speed
	 * @param dy y direction speed
	 * @param dz z direction speed
	 * @param from Entity the ray is from
	 * @param to Position to ignore, likely where the ray is coming from.
	 * @return True only if the ray-trace doesn't intersect with anything.
	 */
	public static boolean rayTraceAll(World world, double x, double y, double z, double dx, double dy, double dz,Entity from, int toX, int toY, int toZ)
	{
		Ray ray = new Ray(Vec3.func_72443_a(x,y,z),Vec3.func_72443_a(dx,dy,dz));
    	double minX,maxX,minY,maxY,minZ,maxZ;
        if(dx>=0)
        {
        	minX = x;
        	maxX = x + dx;
        }
        else
        {
        	maxX = x;
        	minX = x + dx;
        }
        if(dy>=0)
        {
        	minY = y;
        	maxY = y + dy;
        }
        else
        {
        	maxY = y;
        	minY = y + dy;
        }
        if(dz>=0)
        {
        	minZ = z;
        	maxZ = z + dz;
        }
        else
        {
        	maxZ = z;
        	minZ = z + dz;
        }
    	
    	List<Entity> list = world.func_72839_b(from, AxisAlignedBB.func_72330_a(minX-1D,minY-1D,minZ-1D, maxX+1D, maxY+1D, maxZ+1D));
		for(Entity entity:list)
		{
			// No entity is skipped by identity here; only func_70067_L decides.
			if(entity.func_70067_L())
			{
				AxisAlignedBB aabb = entity.field_70121_D;
				if(aabb.field_72340_a <= maxX && aabb.field_72336_d >= minX && aabb.field_72338_b <= maxY && aabb.field_72337_e >= minY && aabb.field_72339_c <= maxZ && aabb.field_72334_f >= minZ)
					if(ray.intersectPointsLength(aabb)!=null)
						return false;
			}
		}
		
    	int sX = MathHelper.func_76128_c(minX)-1;
    	int eX = MathHelper.func_76143_f(maxX)+1;
    	int sY = MathHelper.func_76128_c(minY)-1;
    	int eY = MathHelper.func_76143_f(maxY)+1;
    	int sZ = MathHelper.func_76128_c(minZ)-1;
    	int eZ = MathHelper.func_76143_f(maxZ)+1;
    	
    	AxisAlignedBB box = AxisAlignedBB.func_72330_a(sX, sY, sZ, eX, eY, eZ);
    	List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
    	
    	for(int bX = sX;bX<=eX;bX++)
        	for(int bY = sY;bY<=eY;bY++)
            	for(int bZ = sZ;bZ<=eZ;bZ++)
            	{
            		// Only the single block at toX, toY, toZ is skipped. Entities standing there
            		// are still tested.
            		if(((bX != toX) || (bY != toY) || (bZ != toZ)))
            		{
	            		Block b = world.func_147439_a(bX, bY, bZ);
	        			if(b.func_149703_v())
	        			{
	        				b.func_149743_a(world, bX, bY, bZ, box, boxes, from);
	        				for(AxisAlignedBB box2:boxes)
	            			{        				
	        					IntersectData intersect = ray.intersectPointsLength(box2);
	        					if(intersect!=null) return false;
	            			}
	            			boxes.clear();
	        			}
            		}
            	}
		return true;
	}
	
	/**
	 * Used by rays because they can't normally intersect with Entities.
	 * Complicated to start with.
	 *<p> Remember, only care about intersections between x and x+dx basically.
	 * @param world World object.
	 * @param x Start x
	 * @param y Start y
	 * @param z Start z
	 * @param dx x direction speed
	 * @param dy y direction speed
	 * @param dz z direction speed
	 * @param from Entity the ray is from
	 * @param ignore An array of Entities to ignore
	 * @return A List of IntersectData, entities first, then blocks.
	 */
	public static LinkedList<IntersectData> rayTrace(World world, double x, double y, double z, double dx, double dy, double dz,Entity from, Entity... ignore)
	{
		LinkedList<IntersectData> intersects = new LinkedList<IntersectData>();
		// With dx, dy and dz all zero, only boxes that contain the start point count as hits.
		Ray ray = new Ray(Vec3.func_72443_a(x,y,z),Vec3.func_72443_a(dx,dy,dz));
    	double minX,maxX,minY,maxY,minZ,maxZ;
        if(dx>=0)
        {
        	minX = x;
        	maxX = x + dx;
        }
        else
        {
        	maxX = x;
        	minX = x + dx;
        }
        if(dy>=0)
        {
        	minY = y;
        	maxY = y + dy;
        }
        else
        {
        	maxY = y;
        	minY = y + dy;
        }
        if(dz>=0)
        {
        	minZ = z;
        	maxZ = z + dz;
        }
        else
        {
        	maxZ = z;
        	minZ = z + dz;
        }
    	
    	List<Entity> list = world.func_72839_b(from, AxisAlignedBB.func_72330_a(minX-1D,minY-1D,minZ-1D, maxX+1D, maxY+1D, maxZ+1D));
		
    	// Each ignored entity is removed once. Entries not in the list have no effect, and the
    	// array may be empty.
    	for(Entity entity:ignore)
    		list.remove(entity);
		
		// Hits are appended in scan order, with every entity before every block, and are not
		// sorted by distance. A block with several boxes can add several entries for the same
		// coordinates.
		for(Entity entity:list)
		{
			if(entity.func_70067_L())
			{
				AxisAlignedBB aabb = entity.field_70121_D;
				IntersectData intersect;
				if(aabb.field_72340_a <= maxX && aabb.field_72336_d >= minX && aabb.field_72338_b <= maxY && aabb.field_72337_e >= minY && aabb.field_72339_c <= maxZ && aabb.field_72334_f >= minZ)
				{
					intersect = ray.intersectPointsLength(aabb);
					if(intersect!=null)
					{
						intersect.setEntity(entity);
						intersects.add(intersect);
					}
				}
			}
		}
		
    	int sX = MathHelper.func_76128_c(minX)-1;
    	int eX = MathHelper.func_76143_f(maxX)+1;
    	int sY = MathHelper.func_76128_c(minY)-1;
    	int eY = MathHelper.func_76143_f(maxY)+1;
    	int sZ = MathHelper.func_76128_c(minZ)-1;
    	int eZ = MathHelper.func_76143_f(maxZ)+1;
    	
    	AxisAlignedBB box = AxisAlignedBB.func_72330_a(sX, sY, sZ, eX, eY, eZ);
    	List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
    	IntersectData intersect2;
    	
    	for(int bX = sX;bX<=eX;bX++)
        	for(int bY = sY;bY<=eY;bY++)
            	for(int bZ = sZ;bZ<=eZ;bZ++)
            	{
            		Block b = world.func_147439_a(bX, bY, bZ);
        			if(b.func_149703_v())
        			{
        				b.func_149743_a(world, bX, bY, bZ, box, boxes, from);
        				for(AxisAlignedBB box2:boxes)
            			{        				
        					intersect2 = ray.intersectPointsLength(box2);
        					if(intersect2!=null)
        					{
        						intersect2.setBlock(bX, bY, bZ);
        						intersects.add(intersect2);
        					}
            			}
            			// The list is reused for every block in the scan, so it must be emptied
            			// after each one. Otherwise boxes from earlier blocks would be tested
            			// again and recorded with the wrong coordinates.
            			boxes.clear();
        			}
            	}
    	
		return intersects;
	}
}
