/**
 * Declares gallador.api an FML API package, version 6.0, owned by gallador.
 */
@cpw.mods.fml.common.API(apiVersion = "6.0", owner = "gallador", provides = "GallaDor|API")
package gallador.api;
