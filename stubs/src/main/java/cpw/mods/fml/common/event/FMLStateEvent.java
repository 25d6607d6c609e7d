// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.event;

public class FMLStateEvent extends FMLEvent
{
}
