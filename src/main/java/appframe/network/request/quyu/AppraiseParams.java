/*
 * Pairs a register_id with its list of AppraiseItemParams entries.
 */
package appframe.network.request.quyu;

import java.util.List;

public class AppraiseParams {
    public String register_id;
    public List<AppraiseItemParams> list;
}
