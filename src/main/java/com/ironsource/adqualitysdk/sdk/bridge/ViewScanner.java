package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilities for searching and inspecting the view hierarchy.
 */

public final class ViewScanner {

    /**
     * Retrieves the content view from a specified activity.
     *
     * @param activity The activity from which to retrieve the content view.
     * @return The content view if found, or null if not found.
     */
    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Finds the first view of a specified type within an activity's hierarchy that matches the given criteria.
     *
     * @param activity   The activity from which to find the view.
     * @param viewClass  The Class of the view to find.
     * @param fromId     The ID of a view to search first, or -1 to search only from the root.
     * @param excludeClassNames A list of class names to exclude from the search.
     * @param classNameFilter A string to filter views by class name. Only views with class names that
     *                   start with this string will be considered. If null, no class name filtering is applied.
     * @return The first view that matches the criteria, or null if no matching view is found.
     */
    public static <E extends View> E findFirstView(Activity activity,
                                                   Class<E> viewClass,
                                                   int fromId,
                                                   List<String> excludeClassNames,
                                                   String classNameFilter) {
        List<E> results = new ArrayList<>();
        boolean findFirst = true; // we only want the first found view
        boolean searchInsideMatches = false; // don't search inside matching views
        collectViews(activity, viewClass, fromId, classNameFilter, findFirst, searchInsideMatches, null, excludeClassNames, results);
        if (results.size() > 0) {
            return results.get(0);
        }
        return null;
    }

    /**
     * Finds all views of a specified type from a specified activity.
     *
     * @param activity          The activity instance from which to collect views.
     * @param viewClass         The class type of the views to collect.
     * @param findAll           Whether to also collect matching views nested inside other matching views.
     * @param idFilters         A list of IDs to filter the views by.
     * @param excludeClassNames A list of class names to exclude from the search.
     * @param collectedViews    A list to store the collected views.
     * @param <E>               The type of the views to collect.
     */
    public static <E extends View> void findViews(Activity activity,
                                                  Class<E> viewClass,
                                                  boolean findAll,
                                                  List<Integer> idFilters,
                                                  List<String> excludeClassNames,
                                                  List<E> collectedViews) {
        collectViews(activity, viewClass, -1, null, false, findAll, idFilters, excludeClassNames, collectedViews);
    }

    /**
     * Scan the activity view hierarchy in function of parameters passed to obtain a list of views with desired class type.
     * @param activity          The activity context.
     * @param viewClass         The class type to match collected views.
     * @param fromId            The view id from which to search first for matching collected views. If -1 then search only from the top.
     * @param classNameFilter   The class name prefix to match collected views.
     * @param findFirst         Boolean flag indicating whether to collect only the first matching view.
     * @param searchInsideMatches Boolean flag indicating whether to also search inside views that already matched.
     * @param idFilters         A list of view IDs to filter collected views.
     * @param excludeClassNames A list of class names to exclude from collection.
     * @param collectedViews    The list to store collected views.
     * @param <E>               The type of views to collect.
     */
    public static <E extends View> void collectViews(Activity activity,
                                                     Class<E> viewClass,
                                                     int fromId,
                                                     String classNameFilter,
                                                     boolean findFirst,
                                                     boolean searchInsideMatches,
                                                     List<Integer> idFilters,
                                                     List<String> excludeClassNames,
                                                     List<E> collectedViews) {
        if (fromId != -1) {
            View fromView = activity.findViewById(fromId);
            if (matchesFilter(fromView, viewClass, classNameFilter, idFilters, excludeClassNames)) {
                collectedViews.add(viewClass.cast(fromView));
                if (findFirst) {
                    return;
                }
            }
            collectMatchingDescendants(fromView, viewClass, classNameFilter, findFirst, searchInsideMatches, idFilters, excludeClassNames, collectedViews);
            if (collectedViews.size() > 0 && findFirst) {
                return;
            }
        }

        View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            List<E> rootViews = new ArrayList<>();
            collectViewsFromRoot(contentView, viewClass, classNameFilter, findFirst, searchInsideMatches, idFilters, excludeClassNames, rootViews);
            for (E view : rootViews) {
                if (!collectedViews.contains(view)) {
                    collectedViews.add(view);
                }
            }
        }
    }

    /**
     * Walks up from the given view to its topmost ViewGroup ancestor and collects matching views below it.
     * @param contentView        The view from which to walk up to the root of the hierarchy.
     * @param viewClass          The type of views to collect.
     * @param classNameFilter    A string to filter the views by class name.
     * @param findFirst          A boolean indicating whether to stop searching after finding the first view.
     * @param searchInsideMatches A boolean indicating whether to also search inside views that already matched.
     * @param idFilters          A list of view IDs to filter the views.
     * @param excludeClassNames  A list of class names to exclude from the collection.
     * @param collectedViews     A list to store the results.
     * @param <E>                The type of the views to collect.
     */
    private static <E extends View> void collectViewsFromRoot(View contentView, Class<E> viewClass, String classNameFilter, boolean findFirst, boolean searchInsideMatches, List<Integer> idFilters, List<String> excludeClassNames, List<E> collectedViews) {
        View topView = contentView;
        while (topView.getParent() != null && topView.getParent() instanceof ViewGroup) {
            topView = (View) topView.getParent();
        }
        collectMatchingDescendants(topView, viewClass, classNameFilter, findFirst, searchInsideMatches, idFilters, excludeClassNames, collectedViews);
    }

    /**
     * Finds the first descendant of a specified type within a given view.
     *
     * @param rootView   The root view from which to start the search for descendants.
     * @param viewClass  The Class of the view to find.
     * @param searchInsideMatches A boolean indicating whether to also search inside views that already matched.
     * @return The first descendant of the specified type, or null if no such descendant exists.
     */
    public static <E extends View> E findFirstDescendant(View rootView, Class<E> viewClass, boolean searchInsideMatches) {
        List<E> results = new ArrayList<>();
        boolean findFirst = true; // stop at the first match
        collectDescendants(rootView, viewClass, findFirst, searchInsideMatches, null, null, results);
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * Traverses the hierarchy of a given top-view to find and collect descendant views that
     * match the specified type and filter criteria.
     *
     * @param rootView            The top-view from which to start searching for descendants.
     * @param viewClass           The class type of the views to collect.
     * @param findFirst           A flag indicating whether to find only the first matching view.
     * @param searchInsideMatches A boolean indicating whether to also search inside views that already matched.
     * @param idFilters           A list of view IDs to filter the views. Only views with matching IDs will be considered.
     * @param excludeClassNames   A list of class names to exclude from the search. Views of these types will be skipped.
     * @param collectedViews      A list to store the collected views that match the specified type and filters.
     * @param <E>                 The type of the views to collect.
     */
    public static <E extends View> void collectDescendants(View rootView,
                                                           Class<E> viewClass,
                                                           boolean findFirst,
                                                           boolean searchInsideMatches,
                                                           List<Integer> idFilters,
                                                           List<String> excludeClassNames ,
                                                           List<E> collectedViews) {
        collectMatchingDescendants(rootView, viewClass, null, findFirst, searchInsideMatches, idFilters, excludeClassNames, collectedViews);
    }

    /**
     * Recursively collects views of a specific type and class name from the hierarchy
     * of a given parent view.
     *
     * @param parentView         The root view from where to start searching for matching views.
     * @param viewClass          The class type of the views to match.
     * @param classNameFilter    A string to filter views by class name. Only views with this prefix in their class name will be considered.
     * @param findFirst          A boolean indicating whether to stop searching after finding the first matching view.
     * @param searchInsideMatches A boolean indicating whether to also search inside views that already matched.
     * @param idFilters          A list of view IDs to include in the search. Null means no filtering by ID.
     * @param excludeClassNames  A list of class names to exclude from the search. Null means no exclusions.
     * @param collectedViews     A list to store the collected views. This list will be populated with any views that match the criteria.
     * @param <E>                The type of the views to be collected.
     */

    public static <E extends View> void collectMatchingDescendants(View parentView,
                                                                Class<E> viewClass,
                                                                String classNameFilter,
                                                                boolean findFirst,
                                                                boolean searchInsideMatches,
                                                                List<Integer> idFilters,
                                                                List<String> excludeClassNames,
                                                                List<E> collectedViews) {
        if (parentView instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parentView;
            for (int i = 0; i < parentGroup.getChildCount(); i++) {
                View childView = parentGroup.getChildAt(i);
                if (matchesFilter(childView, viewClass, classNameFilter, idFilters, excludeClassNames)) {
                    collectedViews.add(viewClass.cast(childView));
                    if (findFirst) {
                        return;
                    } else if (searchInsideMatches) {
                        collectMatchingDescendants(childView, viewClass, classNameFilter, findFirst, searchInsideMatches, idFilters, excludeClassNames, collectedViews);
                    }
                } else {
                    collectMatchingDescendants(childView, viewClass, classNameFilter, findFirst, searchInsideMatches, idFilters, excludeClassNames, collectedViews);
                    if (collectedViews != null && collectedViews.size() > 0 && findFirst) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Checks if a given view matches the specified filters.
     *
     * @param view              The view to check.
     * @param viewClass         The class type to match the view against.
     * @param classNameFilter   The class name prefix to match collected views.
     * @param idFilters         A list of view IDs to filter by.
     * @param excludeClasses    A list of class names to exclude.
     * @param <E>               The type of view to filter.
     * @return True if the view matches the filters, false otherwise.
     */
    public static <E extends View> boolean matchesFilter(View view,
                                                          Class<E> viewClass,
                                                          String classNameFilter,
                                                          List<Integer> idFilters,
                                                          List<String> excludeClasses) {
        return viewClass.isInstance(view)
            && (isNullOrEmpty(idFilters) || idFilters.contains(view.getId()))
            && !isExcludedClass(excludeClasses, view)
            && (null == classNameFilter || view.getClass().getName().startsWith(classNameFilter));
    }

    /**
     * Checks if a list is null or empty.
     *
     * @param list The list to check.
     * @return true if the list is null or empty, false otherwise.
     */
    private static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Checks if the given view is an instance of an excluded class.
     *
     * @param excludeClassNames List of class names to exclude.
     * @param view The view to check.
     * @return true if the view is an instance of an excluded class, false otherwise.
     */
    private static boolean isExcludedClass(List<String> excludeClassNames, View view) {
        return excludeClassNames != null && excludeClassNames.contains(
                view.getClass().getName());
    }

    /**
     * Retrieves the top-view of the current view hierarchy.
     *
     * This method traverses the hierarchy of views, starting from the provided view,
     * and returns the topmost parent view that is an instance of View.
     *
     * @param activeView The current view from which to start the search.
     * @return The top-view in the hierarchy of the provided view.
     */
    public static View getRootView(View activeView) {
        while (activeView.getParent() instanceof View) {
            activeView = (View) activeView.getParent();
        }
        return activeView;
    }

    /**
     * Retrieves the activity associated with a given view. This method walks up the hierarchy of views
     * to the content view (or the topmost view) and then extracts the activity from that view's context.
     */
    public static Activity getActivity(View activeView) {
        if (activeView != null) {
            View topView = activeView;
            while (topView.getId() != android.R.id.content && topView.getParent() instanceof View) {
                topView = (View) topView.getParent();
            }
            Context context = topView.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // if still null, get the content view context.
            if (activeView != null) {
                topView = activeView.findViewById(android.R.id.content);
                if (topView != null && topView.getContext() instanceof Activity) {
                    return (Activity) topView.getContext();
                }
            }
        }

        return null;
    }

    private static Rect visibleRect = new Rect();

    /**
     * Checks if any part of the given view is visible on the screen.
     *
     * @param view The view to check visibility for. Must not be null.
     * @return true if the view is visible on the screen, false otherwise.
     */
    public static boolean isVisibleOnScreen(View view) {
        view.getHitRect(visibleRect);
        return view.getGlobalVisibleRect(visibleRect);
    }

}
