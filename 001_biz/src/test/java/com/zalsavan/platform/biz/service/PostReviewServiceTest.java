/*
 * Exercises PostReviewService over Mongo. Reviews are added with a parent, hospital and next check
 * time, then paged, updated, deleted and grouped by parent. Both tests rely on the ids and created
 * times that addPostReview returns. The query object is reused, so its filters carry over between
 * calls.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.PostReviewModel;
import com.zalsavan.platform.query.PostReviewQuery;
import org.bson.types.ObjectId;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class PostReviewServiceTest extends MongoTestBase {

	/**
	 * A fixed instant 20000 whole days after the epoch. Both tests use it as the appointment day,
	 * so equal dates can be grouped.
	 */
	private static final Date DAY = new Date(86400000L * 20000);

	@Autowired
	private PostReviewService postReviewService;

	private PostReviewModel review(String parentId, String hospitalId, Date next) throws InterruptedException {
		PostReviewModel model = new PostReviewModel();
		model.setParentId(parentId);
		model.setHospitalId(hospitalId);
		model.setNextCheckTime(next);
		// The short pause keeps created times apart, so newest-first ordering and the latest
		// review per parent are well defined.
		Thread.sleep(5);
		return postReviewService.addPostReview(model);
	}

	@Test
	public void recordsPagesUpdatesAndDeletesReviews() throws Exception {
		String first = review("p1", "h1", DAY).getId();
		review("p2", "h1", DAY);
		String third = review("p1", "h1", DAY).getId();
		review("p3", "h2", DAY);

		PostReviewQuery query = new PostReviewQuery();
		query.setHospitalId("h1");
		query.setYn(1);
		query.setNeed("y");
		// Page 2 of size 2 over the three h1 reviews holds one row. With newest first, that row is
		// the oldest one, first.
		query.setPage(2);
		query.setLimit(2);
		List<PostReviewModel> page = postReviewService.findWithList(query);
		assertEquals(3, query.getCount());
		assertEquals(1, page.size());
		assertEquals(first, page.get(0).getId());
		// Clearing need turns paging off, so the whole list comes back and its head is the newest
		// review, third.
		query.setNeed(null);
		assertEquals(third, postReviewService.findWithList(query).get(0).getId());

		PostReviewModel change = new PostReviewModel();
		change.setYn(0);
		postReviewService.updatePostById(change, first);
		assertEquals(0, postReviewService.findOneById(first).getYn().intValue());
		// With first set to yn 0, the count for h1 with yn 1 falls from 3 to 2.
		assertEquals(2, postReviewService.count(query).intValue());

		// Deleting a fresh random id is expected to change nothing. The unfiltered count
		// afterwards is 3 of the 4 stored.
		postReviewService.deleteOneById(new ObjectId().toString());
		postReviewService.deleteOneById(third);
		assertNull(postReviewService.findOneById(third));
		assertEquals(3, postReviewService.count(new PostReviewQuery()).intValue());
	}

	@Test
	public void queryPostOrderGroupsAppointmentsByParent() throws Exception {
		review("p1", "h1", DAY);
		Date latest = review("p1", "h1", DAY).getCreated();
		review("p2", "h1", DAY);
		review("p3", "h1", new Date(DAY.getTime() + 1000));
		review("p4", "h2", DAY);

		// For DAY at h1 the expected result has one entry per parent, p1 and p2, with the parent
		// id in the id field. p1 carries the created time of its latest review. p3 has a later
		// time and p4 another hospital, so both are left out.
		List<PostReviewModel> day = postReviewService.queryPostOrder(DAY, "h1");
		assertEquals(2, day.size());
		assertEquals(latest, byId(day, "p1").getCreated());
		assertNotNull(byId(day, "p2"));

		// The three-argument form narrows the grouping to one parent. p4 is at h2, so asking for
		// it at h1 yields nothing.
		List<PostReviewModel> onward = postReviewService.queryPostOrder(DAY, "h1", "p1");
		assertEquals(1, onward.size());
		assertEquals(latest, onward.get(0).getCreated());
		assertEquals(0, postReviewService.queryPostOrder(DAY, "h1", "p4").size());
	}

	/**
	 * Linear search by id that returns null when nothing matches, so assertNotNull can detect a
	 * missing group.
	 */
	private static PostReviewModel byId(List<PostReviewModel> list, String id) {
		for (PostReviewModel model : list) {
			if (id.equals(model.getId())) {
				return model;
			}
		}
		return null;
	}
}
