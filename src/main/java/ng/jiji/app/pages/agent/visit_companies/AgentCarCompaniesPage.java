/*
 * Lists the agent's car companies in a ListView, under a header holding the style, synchronize,
 * search and clear controls. Companies arrive from the CRM API page by page and are appended
 * without duplicate ids. The header's synchronize button doubles as the guard that stops two
 * downloads from overlapping. Before opening a company page, the page stores the current list in
 * its own request's extra data. When it is rebuilt, that list is reused and no fresh download is
 * made.
 */
package ng.jiji.app.pages.agent.visit_companies;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ng.jiji.agent.entities.CompanyVisitInfo;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.agent.BaseAgentPage;
import ng.jiji.app.utils.SystemActivityLauncher;
import ng.jiji.app.views.bars.AppTab;

import org.json.JSONArray;

public class AgentCarCompaniesPage extends BaseAgentPage implements View.OnClickListener {

	{
		// layout_2 is the inherited field naming the content layout, set here in an instance
		// initializer so it is in place before the base page builds its view.
		layout_2 = R.layout.fragment_agent_car_companies;
	}

	private ListView listView;
	private CarCompaniesAdapter adapter;
	private CarCompaniesHeaderViewHolder header;

	private int page = 1;

	public AgentCarCompaniesPage() {

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		listView = view.findViewById(R.id.list);
		listView.setDividerHeight(0);

		LayoutInflater inflater = LayoutInflater.from(getContext());

		header = new CarCompaniesHeaderViewHolder(
				inflater.inflate(CarCompaniesHeaderViewHolder.LAYOUT, listView, false), this);

		// The header is always drawn with the detached drawables here, whatever style the request
		// holds.
		header.setListStyle(request.getStyle(), true);
		listView.addHeaderView(header.itemView, null, false);

		// prepare adapter
		adapter = new CarCompaniesAdapter(getApplicationContext(), this, request.getSelectedItemIndex());
		try {
			// Extra data holds the list stored by an earlier click on this page. Reusing it keeps
			// the previous list when the user comes back, and skips the initial download.
			if (request.getExtraData() instanceof List) {
				adapter.setCompanyList((List<CompanyVisitInfo>) request.getExtraData());
			}
		} catch (Exception e) { e.printStackTrace(); }
		adapter.setListStyle(request.getStyle());
		listView.setAdapter(adapter);

		// set click listener
		listView.setOnItemClickListener((adapterView, view1, position, l) -> {
			CompanyVisitInfo info = null;
			try {
				// ListView positions include the header row, so the header count is subtracted to
				// index the adapter's list. A failed lookup leaves info null, and the page still
				// opens with only the row id.
				info = adapter.getCompanyInfoList().get(position - listView.getHeaderViewsCount());
			} catch (Exception ignored) {}
			request.setExtraData(adapter.getCompanyInfoList());
			PageRequest reqNew = RequestBuilder.makeAgentCarCompany(l, info);
			reqNew.setDataReady(false);
			open(reqNew);
		});

		// load companies
		if (adapter.getCount() == 0) {
			header.setSynchronizeEnabled(true);
			downloadCompanies();
		}
	}

	public void downloadCompanies() {
		// A disabled synchronize button means a download is already in flight. Disabling it here
		// blocks any re-entry until a callback path enables it again.
		if (!header.isSynchronizedEnabled()) { return; }
		header.setSynchronizeEnabled(false);

		JijiApp.app().getApiCrm().agentCarCompanies(page, (result, status) -> {
			// The button is only re-enabled when callbacks is non-null, so an error arriving with
			// no callbacks leaves downloads blocked.
			if (handleError(status, result)) {
				if(callbacks != null) {
					callbacks.progressHide();
					header.setSynchronizeEnabled(true);
				}
				return;
			}
			try {
				// A present status other than "ok" ends this page chain. A response with no status
				// field goes on to parsing.
				if (result.has("status") && !result.getString("status").equalsIgnoreCase("ok")) {
					callbacks.progressHide();
					header.setSynchronizeEnabled(true);
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// collect ids
				List<CompanyVisitInfo> companyInfoList = adapter.getCompanyInfoList();
				// Ids already shown, plus those added in this batch, are skipped. A company
				// repeated within one response, or across pages, is therefore listed once.
				Set<Long> ids = new HashSet<>();
				for (CompanyVisitInfo info : companyInfoList) {
					ids.add(info.id);
				}

				// parse json
				List<CompanyVisitInfo> resultList = new ArrayList<>();
				JSONArray companiesJsonList = result.getJSONArray("result");
				for (int i = 0; i < companiesJsonList.length(); i++) {
					try {
						CompanyVisitInfo info = new CompanyVisitInfo(companiesJsonList.getJSONObject(i));
						if (!ids.contains(info.id)) {
							resultList.add(info);
							ids.add(info.id);
						}
					} catch (Exception e) { e.printStackTrace(); }
				}

				// append new companies
				companyInfoList.addAll(resultList);
				adapter.setCompanyList(companyInfoList);
			} catch (Exception e) {
				// Any failure reading the result array hides progress and re-enables synchronize,
				// so the user can retry.
				try {
					callbacks.progressHide();
					header.setSynchronizeEnabled(true);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				return;
			}

			try {
				// Re-enabling must come before the recursive call, or its guard would return at
				// once. With has_more true the next page is fetched, and the chain stops on the
				// first response without it.
				header.setSynchronizeEnabled(true);
				if (result.has("has_more") && result.getBoolean("has_more")) {
					page++;
					downloadCompanies();
				} else {
					callbacks.progressHide();
				}
			} catch (Exception e) { e.printStackTrace(); }
		});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.liststyle) {
			// Toggling clears the saved selection on both the request and the adapter, so no
			// highlighted row carries over to the other style.
			request.setStyle(request.getStyle() == PageRequest.ListStyle.GALLERY
					? PageRequest.ListStyle.LIST
					: PageRequest.ListStyle.GALLERY);
			request.setSelectedItemIndex(-1);
			adapter.setListStyle(request.getStyle());
			adapter.setSelectedIndex(-1);

		} else if (view.getId() == R.id.synchronize) {
			try { callbacks.progressShow(R.string.reloading); } catch (Exception e) {e.printStackTrace();}
			// A full reload restarts at page one with an empty list. Enabling synchronize first
			// lets downloadCompanies pass its guard even if a chain was running.
			page = 1;
			adapter.setCompanyList(new ArrayList<>());
			header.setSynchronizeEnabled(true);
			downloadCompanies();

		} else if (view.getId() == R.id.switchSort) {
			// sort switch has no action

		} else if (view.getId() == R.id.clear) {
			header.fillSearchbar("");
			callbacks.hideSoftKeyboard();

		} else if (view.getId() == R.id.contact) {
			Context ctx = getContext();
			if (ctx == null || isFinishing()) { return; }
			// The contact button carries the phone numbers in its tag. A single number is dialled
			// directly, while several are offered in a chooser dialog.
			String[] phones = (String[]) view.getTag();
			if (phones == null) {
				showInstantMessage(1000, R.string.no_phone_numbers_found);
				return;
			}

			if (phones.length == 1) {
				new SystemActivityLauncher().call(this, phones[0]);
				return;
			}

			// The dialog title falls back to "Call" when the company tag or its name field cannot
			// be read.
			String companyTitle = "Call";
			try {
				CompanyVisitInfo info = (CompanyVisitInfo) view.getTag(CompanyVisitInfoViewHolder.TAG_COMPANY_INFO);
				companyTitle = info.getInfo().getString("name") + " contacts:";
			} catch (Exception ignored) {}

			AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
			builder.setTitle(companyTitle);
			builder.setItems(phones, (_dialog, which) -> {
				new SystemActivityLauncher().call(this, phones[which]);
			});
			builder.show();

		} else if (view.getId() == R.id.company_visit_info) {
			// open company info
			companyClicked((long)view.getTag());

		} else {
			super.onClick(view);
		}
	}

	private void companyClicked(long id) {
		// Outside gallery style a tap first tries to select the row in place. A non-negative index
		// from the adapter is saved and no page is opened.
		if (request.getStyle() != PageRequest.ListStyle.GALLERY) {
			int index = adapter.selectCompany(id);
			if (index >= 0) {
				this.request.setSelectedItemIndex(index);
				return;
			}
		}
		try {
			// The scroll position and the top offset of the first child are saved so the list can
			// be restored on return. The try covers an empty list where getChildAt(0) is null.
			request.setPageAdapterPosition(listView.getFirstVisiblePosition());
			request.setPageAdapterExtraOffset(listView.getChildAt(0).getTop());
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.request.setExtraData(adapter.getCompanyInfoList());
		// The matching info is passed along, or null if no company has that id.
		final PageRequest req = RequestBuilder.makeAgentCarCompany(
				id, Stream.of(adapter.getCompanyInfoList())
						.filter(ci -> ci.id == id).findFirst().orElse(null));
		req.setDataReady(false);
		open(req);
	}

	@Override
	protected CharSequence getTitle() {
		return getString(R.string.my_companies);
	}

	@Override
	protected AppTab getBottomBarTab() {
		return AppTab.AGENT_VISITS;
	}

	@Override
	public String getPageName() {
		return "Agent";
	}
}
