// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.item.ItemStack;

public class DataWatcher
{
	private final Map<Integer, WatchableObject> watched = new TreeMap<Integer, WatchableObject>();
	private boolean changed;

	public DataWatcher(Entity owner) { }

	/**
	 * A value of any class is accepted here, unlike Minecraft, which throws for a class it cannot
	 * encode.
	 */
	public void func_75682_a(int id, Object value)
	{
		if (id > 31) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 31)");
		if (this.watched.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		this.watched.put(id, new WatchableObject(id, value));
	}

	/**
	 * The type argument is ignored here, while Minecraft keeps it so that the empty entry can
	 * still be encoded.
	 */
	public void func_82709_a(int id, int type) { this.watched.put(id, new WatchableObject(id, null)); }

	private Object get(int id)
	{
		WatchableObject w = this.watched.get(id);
		if (w == null) throw new IllegalArgumentException("No data value with id " + id);
		return w.value;
	}

	public byte func_75683_a(int id) { return ((Byte)this.get(id)).byteValue(); }
	public short func_75693_b(int id) { return ((Short)this.get(id)).shortValue(); }
	public int func_75679_c(int id) { return ((Integer)this.get(id)).intValue(); }
	public float func_111145_d(int id) { return ((Float)this.get(id)).floatValue(); }
	public ItemStack func_82710_f(int id) { return (ItemStack)this.get(id); }

	public void func_75692_b(int id, Object value)
	{
		WatchableObject w = this.watched.get(id);
		if (w == null) throw new IllegalArgumentException("No data value with id " + id);
		if (value == null ? w.value != null : !value.equals(w.value))
		{
			w.value = value;
			w.watched = true;
			this.changed = true;
		}
	}

	public void func_82708_h(int id) { this.watched.get(id).watched = true; this.changed = true; }

	/** Every watched object (what the spawn packet carries). */
	public List<WatchableObject> func_75685_c()
	{
		List<WatchableObject> list = new ArrayList<WatchableObject>();
		for (WatchableObject w : this.watched.values()) list.add(copy(w));
		return list;
	}

	/** The objects changed since the last call (null if none). */
	public List<WatchableObject> func_75688_b()
	{
		if (!this.changed) return null;
		List<WatchableObject> list = new ArrayList<WatchableObject>();
		for (WatchableObject w : this.watched.values()) if (w.watched) { w.watched = false; list.add(copy(w)); }
		this.changed = false;
		return list;
	}

	private static WatchableObject copy(WatchableObject w) { return new WatchableObject(w.id, w.value instanceof ItemStack ? ((ItemStack)w.value).func_77946_l() : w.value); }

	/** Client side: applies values received from the server. */
	public void func_75687_a(List<WatchableObject> list)
	{
		for (WatchableObject in : list)
		{
			WatchableObject w = this.watched.get(in.id);
			// An id that was never registered is added here, whereas Minecraft skips it.
			if (w != null) w.value = in.value;
			else this.watched.put(in.id, new WatchableObject(in.id, in.value));
		}
	}

	public static class WatchableObject
	{
		private final int id;
		private Object value;
		private boolean watched = true;

		public WatchableObject(int id, Object value) { this.id = id; this.value = value; }
	}
}
