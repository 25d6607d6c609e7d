// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.client.registry;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry
{
	public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileEntityClass, TileEntitySpecialRenderer specialRenderer)
	{
		TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(tileEntityClass, specialRenderer);
		specialRenderer.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
	}

	/** Adds the binding to the game settings' list. */
	public static void registerKeyBinding(KeyBinding key)
	{
		GameSettings settings = Minecraft.func_71410_x().field_71474_y;
		settings.field_74324_K = Arrays.copyOf(settings.field_74324_K, settings.field_74324_K.length + 1);
		settings.field_74324_K[settings.field_74324_K.length - 1] = key;
	}
}
