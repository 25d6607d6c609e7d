package cylatec.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * domain:prefix + language + file, e.g. mc3:texts/en_us/Main.txt for the current language. When
 * the file is missing in that language, the en_us one is used.
 */
@SideOnly(Side.CLIENT)
public class LocalizedResourceLocation extends ResourceLocation
{
	public static final String FALLBACK = "en_us";

	public LocalizedResourceLocation(String domain, String prefix, String file)
	{
		super(domain, localize(domain, prefix, file));
	}

	private static String localize(String domain, String prefix, String file)
	{
		Minecraft mc = Minecraft.func_71410_x();
		String path = prefix + mc.field_71474_y.field_74363_ab.toLowerCase() + file;
		try
		{
			mc.func_110442_L().func_110536_a(new ResourceLocation(domain, path));
			return path;
		}
		catch(Exception e)
		{
			return prefix + FALLBACK + file;
		}
	}
}
