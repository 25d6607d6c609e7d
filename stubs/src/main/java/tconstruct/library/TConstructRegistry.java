// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.library;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tconstruct.library.crafting.LiquidCasting;
import tconstruct.library.tools.ToolMaterial;

/** Tool materials by id (with bow and arrow stats) and the two casting registries. */
public class TConstructRegistry
{
	public static final Map<Integer, ToolMaterial> toolMaterials = new HashMap<Integer, ToolMaterial>();
	/** Materials that get every tool part. */
	public static final List<Integer> defaultToolPartMaterials = new ArrayList<Integer>();
	/** id -> {draw speed, max flight speed} */
	public static final Map<Integer, float[]> bowMaterials = new HashMap<Integer, float[]>();
	/** id -> {mass, break chance} */
	public static final Map<Integer, float[]> arrowMaterials = new HashMap<Integer, float[]>();
	private static final LiquidCasting tableCasting = new LiquidCasting();
	private static final LiquidCasting basinCasting = new LiquidCasting();

	public static LiquidCasting getTableCasting()
	{
		return tableCasting;
	}

	public static LiquidCasting getBasinCasting()
	{
		return basinCasting;
	}

	public static void addtoolMaterial(int id, ToolMaterial material)
	{
		if (toolMaterials.containsKey(id))
			throw new IllegalArgumentException("Tool material id " + id + " is already taken by " + toolMaterials.get(id).name());
		toolMaterials.put(id, material);
	}

	public static void addDefaultToolPartMaterial(int id)
	{
		defaultToolPartMaterials.add(id);
	}

	public static void addBowMaterial(int id, int drawSpeed, float maxSpeed)
	{
		bowMaterials.put(id, new float[] { drawSpeed, maxSpeed });
	}

	public static void addArrowMaterial(int id, float mass, float breakChance)
	{
		arrowMaterials.put(id, new float[] { mass, breakChance });
	}
}
