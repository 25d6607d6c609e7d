// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.event;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

/** Keeps every message sent; the receiving mod's stand-in reads those addressed to it. */
public class FMLInterModComms
{
	public static final List<IMCMessage> MESSAGES = new ArrayList<IMCMessage>();

	public static class IMCMessage
	{
		public final String key;
		private final String target;
		private final String value;

		IMCMessage(String sender, String target, String key, String value)
		{
			this.target = target;
			this.key = key;
			this.value = value;
		}

		public String getTarget()
		{
			return target;
		}

		public String getStringValue()
		{
			return value;
		}
	}

	public static boolean sendMessage(String modId, String key, String value)
	{
		ModContainer active = Loader.instance().activeModContainer();
		MESSAGES.add(new IMCMessage(active == null ? "minecraft" : active.getModId(), modId, key, value));
		return Loader.isModLoaded(modId);
	}
}
