/*
 * Copies a list of experiments and indexes them by variable name, so that a parameter name
 * resolves to the experiment that defines it. The index is built in the constructor and again
 * whenever buildParamMap is called. getExperiment reads only the index, so changes to the
 * experiment list show up only after a rebuild.
 */
package cn.m4399.analy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A/B test experiment data */
public class ABExperimentData {

  public final List<ABExperiment> experiments;
  public final Map<String, ABExperiment> paramMap;

  public ABExperimentData(List<ABExperiment> experiments) {
    this.experiments = new ArrayList<>();
    this.paramMap = new ConcurrentHashMap<>();
    // addAll puts the references into this class's own list, so later adds or removals on the
    // caller's list are not seen here.
    this.experiments.addAll(experiments);
    buildParamMap();
  }

  public List<ABExperiment> getExperiments() {
    return this.experiments;
  }

  /** Cache param_name to improve collecting efficiency. */
  public final void buildParamMap() {
    this.paramMap.clear();
    for (ABExperiment abExperiment : experiments) {
      if (abExperiment != null
          && abExperiment.variables != null
          && abExperiment.variables.size() > 0) {
        for (ABExperiment.Variable variable : abExperiment.variables) {
          // When two experiments declare the same variable name, the first in list order wins
          // because later ones fail the containsKey check. Null experiments, variables and names
          // are skipped; a null name could not be stored anyway, since ConcurrentHashMap rejects
          // null keys.
          if (variable != null && variable.name != null && !paramMap.containsKey(variable.name)) {
            paramMap.put(variable.name, abExperiment);
          }
        }
      }
    }
  }

  public ABExperiment getExperiment(String paramName) {
    // A null paramName makes ConcurrentHashMap.containsKey throw NullPointerException; an unknown
    // name returns null.
    if (paramMap.containsKey(paramName)) {
      return paramMap.get(paramName);
    }
    return null;
  }

  @Override
  public String toString() {
    return "ABExperimentData{"
        + "mABExperimentList="
        + experiments
        + ", mParamMap="
        + paramMap
        + '}';
  }
}
