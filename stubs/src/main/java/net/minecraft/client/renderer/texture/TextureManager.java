// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** Records which textures were bound (nothing is loaded to a GPU). */
public class TextureManager
{
	public final Set<ResourceLocation> bound = new LinkedHashSet<ResourceLocation>();

	/** bindTexture */
	public void func_110577_a(ResourceLocation location)
	{
		bound.add(location);
	}
}
