package standin.store;

import java.util.ArrayList;
import java.util.List;

/** A city as seeded from data.json, with its areas (the app's AllCitiesResponseCities: id, name). */
public final class City {
    public String id;
    public String name;
    public List<CityArea> areas = new ArrayList<>();

    /** An area of a city. */
    public static final class CityArea {
        public String id;
        public String name;
    }

    /** The area of this city with that id, or null. */
    public CityArea area(String areaId) {
        return areaId == null ? null : areas.stream().filter(a -> a.id.equals(areaId.trim())).findFirst().orElse(null);
    }
}
