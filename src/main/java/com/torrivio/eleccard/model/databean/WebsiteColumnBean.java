/*
 * Describes one column or category of a hospital website and orders columns numerically by
 * sort_no. Instances are built from a name, a sort number and two int values kept in private
 * fields.
 */
package com.torrivio.eleccard.model.databean;

public class WebsiteColumnBean implements Comparable<WebsiteColumnBean> {

    public String category_id;
    public String hospital_id;
    public String pid;
    public String category_name;
    public String sort_no;
    public String image;
    public String action_url;
    public String content;  //详细说明内容
    public String create_date;
    public String user_id;
    public String user_name;
    public String update_date;
    public Boolean is_default;
    private int imageIds = 0;
    private int category_introduce = 0;

    public WebsiteColumnBean(String category_name, String sort_no, int imageIds, int category_introduce) {
        this.category_name = category_name;
        this.sort_no = sort_no;
        this.imageIds = imageIds;
        this.category_introduce = category_introduce;
    }

    /**
     * Returns the index of the first entry whose text contains category_name, e.g. "新闻动态" is found
     * inside entry 6 and returns 6; no match returns -1. The loop bound 8 equals the array length,
     * and a null category_name makes contains throw NullPointerException.
     */
    private int getColumnIndex() {
        String[] infoList = new String[]{"医院介绍", "特色科室", "名医推荐", "医院地图", "楼层导航", "就医指南", "医院动态,新闻动态", "使用帮助"};

        for (int i = 0; i < 8; i++) {
            if (infoList[i].contains(category_name)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Both sort_no values must be decimal integer strings, or parseInt throws
     * NumberFormatException. Numeric comparison puts "2" before "10", whereas string order would
     * put "10" first.
     */
    @Override
    public int compareTo(WebsiteColumnBean websiteColumnBean) {//按 sort_no 数值排序
        int order1 = Integer.parseInt(this.sort_no);
        int order2 = Integer.parseInt(websiteColumnBean.sort_no);
        if (order1 < order2) {
            return -1;
        } else if (order1 == order2) {
            return 0;
        } else {
            return 1;
        }
    }
}
