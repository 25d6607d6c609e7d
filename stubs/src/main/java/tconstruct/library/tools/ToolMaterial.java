// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.library.tools;

public class ToolMaterial
{
	public final String materialName;

	public ToolMaterial(String materialName, String localizationString, int harvestLevel, int durability, int miningspeed, int attack, float handleModifier, int reinforced, float stonebound, String style, int primaryColor)
	{
		this.materialName = materialName;
	}

	public String name()
	{
		return materialName;
	}
}
