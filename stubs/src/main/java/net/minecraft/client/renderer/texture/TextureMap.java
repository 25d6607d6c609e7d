// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

/** Keeps the icons registered by name (0 = blocks, 1 = items). */
public class TextureMap implements IIconRegister
{
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	public final Map<String, TextureAtlasSprite> registered = new HashMap<String, TextureAtlasSprite>();
	private final TextureAtlasSprite missing = new TextureAtlasSprite("missingno");

	public TextureMap(int type)
	{
	}

	public IIcon func_94245_a(String name)
	{
		if (name == null)
			throw new IllegalArgumentException("Name cannot be null!");
		TextureAtlasSprite s = registered.get(name);
		if (s == null)
			registered.put(name, s = new TextureAtlasSprite(name));
		return s;
	}

	/** getAtlasSprite: the missing icon when the name is unknown. */
	public IIcon func_110572_b(String name)
	{
		TextureAtlasSprite s = registered.get(name);
		return s == null ? missing : s;
	}
}
