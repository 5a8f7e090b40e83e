/*
 * One question-and-answer entry, held as string ids, names and result per hospital.
 */
package appframe.network.request.quyu;

public class AppraiseItemParams {
    public String result_item_name;
    public String result;
    public String result_question_name;
    public String result_item_id;
    public String hospital_id;
    public String result_question_id;
}
