// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Name and id registry (Block.field_149771_c, Item.field_150901_e). Names without a domain get "minecraft:". */
public class RegistryNamespaced implements Iterable<Object>
{
	protected final Map<String, Object> field_82596_a = new LinkedHashMap<String, Object>();
	private final Map<Object, String> names = new HashMap<Object, String>();
	private final Map<Integer, Object> byId = new HashMap<Integer, Object>();
	private final Map<Object, Integer> ids = new HashMap<Object, Integer>();

	private static String key(String name)
	{
		return name.indexOf(':') < 0 ? "minecraft:" + name : name;
	}

	public void func_148756_a(int id, String name, Object obj)
	{
		byId.put(id, obj);
		ids.put(obj, id);
		field_82596_a.put(key(name), obj);
		names.put(obj, key(name));
	}

	public Object func_82594_a(String name)
	{
		return name == null ? null : field_82596_a.get(key(name));
	}

	public String func_148750_c(Object obj) { return names.get(obj); }

	public boolean func_148741_d(String name) { return name != null && field_82596_a.containsKey(key(name)); }

	public int func_148757_b(Object obj)
	{
		Integer id = ids.get(obj);
		return id == null ? -1 : id;
	}

	public Object func_148754_a(int id) { return byId.get(id); }

	public boolean func_148755_b(int id) { return byId.containsKey(id); }

	public Iterator<Object> iterator() { return field_82596_a.values().iterator(); }
}
