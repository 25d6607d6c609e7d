// Stand-in for LaunchWrapper 1.12 (stubs/): the part FML 1.7.10 uses, plain but working.
package net.minecraft.launchwrapper;

public interface IClassTransformer
{
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
