package app.callbacks;

import java.io.Serializable;

/**
 * A lottery shop that sold a prize: from the results XML (GameXmlParser), from the
 * "repartidoEn" JSON (StatsResponseListener), and handed between screens as JSON. Text fields
 * start as "" so a field a source does not give reads as empty; email and web stay null until
 * given (the nearby-shops screen tests them for null).
 */
public class AdministracionItem implements Serializable {
    public String nombre = "";
    public String direccion = "";
    public String direccion2 = "";
    public String poblacion = "";
    public String provincia = "";
    public String telefono = "";
    public String codigoPostal = "";
    /**
     * Coordinates are kept as text. BaseMapActivity parses them and gives no marker to a shop
     * whose values do not parse.
     */
    public String latitud = "";
    public String longitud = "";
    /** "status_cl" of the shop ("0" = not registered). */
    public String status = "";
    /** Prize category the shop sold. */
    public String category = "";
    public String recommended = "";
    public String adminNumber = "";
    public String adminLink = "";
    public String distancia = "";
    public String tipo = "";
    /**
     * These have no default, so null means the source gave no value.
     */
    public String email;
    public String web;
}
