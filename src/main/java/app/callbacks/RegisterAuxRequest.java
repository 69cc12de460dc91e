/*
 * Volley POST request (method 1) to the server's register_aux script. getParams builds the form
 * body from the map given to the constructor.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class RegisterAuxRequest extends StringRequest {

    /**
     * Read by the keys "deviceId", "registrationId" and "juegos"; a key absent from the map yields
     * a null value in the form map.
     */
    public final HashMap params;

    @Override
    public final Map<String, String> getParams()
    {
        HashMap<String, String> localHashMap = new HashMap<>();
        localHashMap.put("deviceid", (String)params.get("deviceId"));
        localHashMap.put("registrationid", (String)params.get("registrationId"));
        localHashMap.put("juegos", (String)params.get("juegos"));
        // Every request sends the literal "1" for this field, whatever the map holds.
        localHashMap.put("antiguo", "1");
        return localHashMap;
    }

    public RegisterAuxRequest(RegistrationResponseListener src,RegistrationErrorListener dest,HashMap map)
    {
        super(1, "http://www.app-server.example/scripts/register_aux.php",src,dest);
        params=map;
    }
}
