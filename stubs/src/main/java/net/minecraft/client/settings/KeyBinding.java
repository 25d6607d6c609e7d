// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding
{
	private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
	public final int keyCode;
	private boolean pressed;
	private int pressTime;
	/** Key events since the input loop last fired KeyInputEvent. */
	public static int inputEvents;

	public KeyBinding(String description, int keyCode, String category)
	{
		this.keyCode = keyCode;
		ALL.add(this);
	}

	/** setKeyBindState: the input loop (or a test) presses or releases every binding on this key; a press also counts once for isPressed. */
	public static void func_74510_a(int keyCode, boolean state)
	{
		for (KeyBinding kb : ALL)
			if (kb.keyCode == keyCode && keyCode != 0)
			{
				if (state && !kb.pressed)
					++kb.pressTime;
				if (state != kb.pressed)
					++inputEvents;
				kb.pressed = state;
			}
	}

	/** unPressAllKeys */
	public static void func_74506_a()
	{
		for (KeyBinding kb : ALL)
		{
			kb.pressed = false;
			kb.pressTime = 0;
		}
	}

	/** isPressed: consumes one counted press. */
	public boolean func_151468_f()
	{
		if (pressTime == 0)
			return false;
		--pressTime;
		return true;
	}

	/** getIsKeyPressed */
	public boolean func_151470_d() { return pressed; }
}
