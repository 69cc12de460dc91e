/*
 * Map screen whose behaviour comes entirely from BaseMapActivity.
 */
package com.pelnelio.droid;

import dispatch.BaseMapActivity;

public class MapaAdministracionesLotoluck extends BaseMapActivity {
}
