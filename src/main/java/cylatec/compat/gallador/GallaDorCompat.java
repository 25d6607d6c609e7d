/*
 * Sets the shader uniform at ESHelper.getIsEntity through GLSLHelper.uniform1i, passing 1 for true
 * and 0 for false.
 */
package cylatec.compat.gallador;

import gallador.api.GLSLHelper;
import gallador.core.ESHelper;

import cylatec.compat.CompatModule;

public class GallaDorCompat extends CompatModule
{
    public static void setEntity (boolean isEntity)
    {
        GLSLHelper.uniform1i(ESHelper.getIsEntity(), isEntity?1:0);
    }
}
