// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityList
{
	public static Map field_75625_b = new LinkedHashMap();
	public static Map field_75626_c = new HashMap();
	public static Map field_75623_d = new HashMap();
	public static Map field_75624_e = new HashMap();
	/** Spawn eggs: global id -> EntityEggInfo */
	public static HashMap field_75627_a = new LinkedHashMap();

	public static void func_75618_a(Class cls, String name, int id)
	{
		if (field_75625_b.containsKey(name)) throw new IllegalArgumentException("ID is already registered: " + name);
		field_75625_b.put(name, cls);
		field_75626_c.put(cls, name);
		field_75623_d.put(Integer.valueOf(id), cls);
		field_75624_e.put(cls, Integer.valueOf(id));
	}

	public static void func_75614_a(Class cls, String name, int id, int bg, int fg)
	{
		func_75618_a(cls, name, id);
		field_75627_a.put(Integer.valueOf(id), new EntityEggInfo(id, bg, fg));
	}

	public static Entity func_75616_a(int id, World world)
	{
		Class cls = func_90035_a(id);
		return cls == null ? null : func_75620_a((String)field_75626_c.get(cls), world);
	}

	public static class EntityEggInfo
	{
		/**
		 * This ignores its id and colours, unlike Minecraft, whose egg info keeps them in public
		 * fields.
		 */
		public EntityEggInfo(int id, int bg, int fg)
		{
		}
	}

	public static Entity func_75620_a(String name, World world)
	{
		try
		{
			Class cls = (Class)field_75625_b.get(name);
			return cls == null ? null : (Entity)cls.getConstructor(World.class).newInstance(world);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static Entity func_75615_a(NBTTagCompound tag, World world)
	{
		Entity e = func_75620_a(tag.func_74779_i("id"), world);
		if (e != null) e.func_70020_e(tag);
		return e;
	}

	public static Class func_90035_a(int id) { return (Class)field_75623_d.get(Integer.valueOf(id)); }
	public static String func_75621_b(Entity e) { return (String)field_75626_c.get(e.getClass()); }

	/**
	 * Only these thirteen entities are registered, unlike Minecraft, which maps every vanilla
	 * entity here, so any other name or id gives null from the lookups above.
	 */
	static
	{
		func_75618_a(EntityItem.class, "Item", 1);
		func_75618_a(EntityXPOrb.class, "XPOrb", 2);
		func_75618_a(EntityCreeper.class, "Creeper", 50);
		func_75618_a(EntitySkeleton.class, "Skeleton", 51);
		func_75618_a(EntityZombie.class, "Zombie", 54);
		func_75618_a(EntitySlime.class, "Slime", 55);
		func_75618_a(EntityGhast.class, "Ghast", 56);
		func_75618_a(EntityPigZombie.class, "PigZombie", 57);
		func_75618_a(EntityEnderman.class, "Enderman", 58);
		func_75618_a(EntityBlaze.class, "Blaze", 61);
		func_75618_a(EntityDragon.class, "EnderDragon", 63);
		func_75618_a(EntitySnowman.class, "SnowMan", 97);
		func_75618_a(EntityIronGolem.class, "VillagerGolem", 99);
	}
}
