// Replacement for the CityPickerView library (com.lljjcoder), written for this project from its
// callers: the places it offers.
package com.lljjcoder.style.citypickerview;

import java.util.ArrayList;
import java.util.List;

/**
 * A small table of provinces, their cities and their districts, with the districts' administrative
 * division codes. It holds all of Yangzhou (扬州市), where the app is used, and a few places
 * elsewhere; Hong Kong, Macao and Taiwan are marked so the picker can leave them out.
 */
final class CityData {

    /** A province, city or district; code is set for districts only. */
    static final class Place {
        final String name;
        final String code;
        final boolean gat;
        final List<Place> children = new ArrayList<>();

        Place(String name, String code, boolean gat) {
            this.name = name;
            this.code = code;
            this.gat = gat;
        }
    }

    // P: province (G: Hong Kong, Macao or Taiwan), C: city of the province above,
    // D: district of the city above, with its code.
    private static final String[] TABLE = {
            "P|北京市",
            "C|北京市",
            "D|110101|东城区", "D|110102|西城区", "D|110105|朝阳区", "D|110108|海淀区",
            "P|上海市",
            "C|上海市",
            "D|310101|黄浦区", "D|310104|徐汇区", "D|310115|浦东新区",
            "P|江苏省",
            "C|南京市",
            "D|320102|玄武区", "D|320104|秦淮区", "D|320106|鼓楼区", "D|320115|江宁区",
            "C|苏州市",
            "D|320505|虎丘区", "D|320506|吴中区", "D|320508|姑苏区",
            "C|扬州市",
            "D|321002|广陵区", "D|321003|邗江区", "D|321012|江都区", "D|321023|宝应县",
            "D|321081|仪征市", "D|321084|高邮市",
            "C|镇江市",
            "D|321102|京口区", "D|321111|润州区", "D|321112|丹徒区",
            "C|泰州市",
            "D|321202|海陵区", "D|321203|高港区", "D|321204|姜堰区",
            "P|浙江省",
            "C|杭州市",
            "D|330102|上城区", "D|330105|拱墅区", "D|330106|西湖区",
            "G|台湾省",
            "C|台北市",
            "D|710101|中正区",
            "G|香港特别行政区",
            "C|香港岛",
            "D|810101|中西区", "D|810102|湾仔区",
            "G|澳门特别行政区",
            "C|澳门半岛",
            "D|820101|花地玛堂区",
    };

    private CityData() {
    }

    /** The provinces, in table order; with Hong Kong, Macao and Taiwan only when withGat. */
    static List<Place> provinces(boolean withGat) {
        List<Place> provinces = new ArrayList<>();
        Place province = null;
        Place city = null;
        for (String row : TABLE) {
            String[] f = row.split("\\|");
            switch (f[0]) {
                case "P":
                case "G":
                    province = new Place(f[1], null, "G".equals(f[0]));
                    if (withGat || !province.gat) {
                        provinces.add(province);
                    }
                    break;
                case "C":
                    city = new Place(f[1], null, false);
                    province.children.add(city);
                    break;
                default:
                    city.children.add(new Place(f[2], f[1], false));
                    break;
            }
        }
        return provinces;
    }
}
