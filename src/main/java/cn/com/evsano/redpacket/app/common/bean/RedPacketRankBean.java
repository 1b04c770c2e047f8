/*
 * Plain data holder for a red packet's rank data: info, publisher profile, totals, status, note,
 * credit and ranking entries, plus a nested paged list.
 */
package cn.com.evsano.redpacket.app.common.bean;

import com.nio.datamodel.channel.ProfileBean;

import java.util.List;

public class RedPacketRankBean {
    public RedPacketRankInfo info;
    public ProfileBean publisher;
    public int total_count;
    public int total_credit;
    public RankingListBean detail;
    public String status;
    public String note;
    public List<Ranking> ranking_list;
    public int credit;


    /**
     * This is a non-static inner class, so each instance is tied to an enclosing RedPacketRankBean
     * instance.
     */
    public class RankingListBean {
        public List<Ranking> list;
        public boolean has_more;
        public int detail_amount;

    }
}
