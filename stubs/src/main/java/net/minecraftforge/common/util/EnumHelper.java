// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.item.ItemArmor.ArmorMaterial;

/** Adds enum constants at run time: built through the enum's own constructor, appended to values(). */
public class EnumHelper
{
	public static ArmorMaterial addArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability)
	{
		return addEnum(ArmorMaterial.class, name, new Class<?>[] {int.class, int[].class, int.class}, new Object[] {durability, reductionAmounts, enchantability});
	}

	@SuppressWarnings("unchecked")
	public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object[] paramValues)
	{
		try
		{
			T[] old = (T[])enumType.getMethod("values").invoke(null);
			Class<?>[] types = new Class<?>[paramTypes.length + 2];
			types[0] = String.class;
			types[1] = int.class;
			System.arraycopy(paramTypes, 0, types, 2, paramTypes.length);
			Object[] args = new Object[paramValues.length + 2];
			args[0] = enumName;
			args[1] = old.length;
			System.arraycopy(paramValues, 0, args, 2, paramValues.length);
			Method privateLookupIn = MethodHandles.class.getMethod("privateLookupIn", Class.class, MethodHandles.Lookup.class);
			MethodHandles.Lookup lookup = (MethodHandles.Lookup)privateLookupIn.invoke(null, enumType, MethodHandles.lookup());
			MethodHandle ctor = lookup.findConstructor(enumType, MethodType.methodType(void.class, types)).asFixedArity();
			T value = (T)ctor.invokeWithArguments(args);

			T[] values = Arrays.copyOf(old, old.length + 1);
			values[old.length] = value;
			Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
			unsafeField.setAccessible(true);
			Object unsafe = unsafeField.get(null);
			Class<?> u = unsafe.getClass();
			Method putObject = u.getMethod("putObject", Object.class, long.class, Object.class);
			Field valuesField = enumType.getDeclaredField("$VALUES");
			putObject.invoke(unsafe, u.getMethod("staticFieldBase", Field.class).invoke(unsafe, valuesField), u.getMethod("staticFieldOffset", Field.class).invoke(unsafe, valuesField), values);
			for (String cache : new String[] {"enumConstants", "enumConstantDirectory"})
				putObject.invoke(unsafe, enumType, u.getMethod("objectFieldOffset", Field.class).invoke(unsafe, Class.class.getDeclaredField(cache)), null);
			return value;
		}
		catch (Throwable e)
		{
			throw new RuntimeException("Could not add enum " + enumName + " to " + enumType.getName(), e);
		}
	}
}
